package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.norribex.cemhealth.R

/**
 * Dial of the device monitor screen: an outer ring (outside_stroke_color, outside_stroke_width), a
 * thinner inner ring (inside_stroke_color), top_title_text centred above the middle and the
 * current reading (value) in the middle.
 */
class PressureMonitorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val insideColor: Int
    private val outsideColor: Int
    private val outsideWidth: Float
    private val title: String

    /** The reading shown in the middle of the dial. */
    var value: String = ""
        set(v) {
            field = v
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PressureMonitorView)
        insideColor = a.getColor(R.styleable.PressureMonitorView_inside_stroke_color, Color.LTGRAY)
        outsideColor = a.getColor(R.styleable.PressureMonitorView_outside_stroke_color, Color.GRAY)
        outsideWidth = a.getDimension(R.styleable.PressureMonitorView_outside_stroke_width, 8 * resources.displayMetrics.density)
        title = a.getString(R.styleable.PressureMonitorView_top_title_text) ?: ""
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val outer = minOf(width, height) / 2f - outsideWidth / 2
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outsideWidth
        paint.color = outsideColor
        canvas.drawCircle(cx, cy, outer, paint)
        paint.strokeWidth = outsideWidth / 3
        paint.color = insideColor
        canvas.drawCircle(cx, cy, outer - outsideWidth * 1.5f, paint)
        if (title.isNotEmpty()) {
            paint.style = Paint.Style.FILL
            paint.textSize = outer / 5
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(title, cx, cy - outer / 3, paint)
        }
        paint.style = Paint.Style.FILL
        paint.textSize = outer / 3
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(value, cx, cy + outer / 6, paint)
    }
}
