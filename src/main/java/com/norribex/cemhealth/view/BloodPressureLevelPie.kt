package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.norribex.cemhealth.bean.PieLevelBean

/**
 * Ring chart of the level shares: each PieLevelBean takes a sweep in proportion to its value,
 * clockwise from the top, in its own colour.
 */
class BloodPressureLevelPie @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()
    private val slices = ArrayList<PieLevelBean>()

    fun setShowPieData(list: List<PieLevelBean>) {
        slices.clear()
        slices.addAll(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = slices.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val size = minOf(width, height).toFloat()
        val ring = size * 0.18f
        paint.strokeWidth = ring
        rect.set(
            (width - size + ring) / 2, (height - size + ring) / 2,
            (width + size - ring) / 2, (height + size - ring) / 2
        )
        var start = -90f
        for (slice in slices) {
            val sweep = 360f * slice.value / total
            paint.color = slice.color
            canvas.drawArc(rect, start, sweep, false, paint)
            start += sweep
        }
    }
}
