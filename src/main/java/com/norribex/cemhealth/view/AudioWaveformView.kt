package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Voice input level: a rounded background in the colour set by setBgColor, with white bars that
 * show the most recent volumes (0 to 1) from right to left.
 */
class AudioWaveformView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val volumes = FloatArray(BAR_COUNT)
    private var bgColor = Color.GRAY

    fun setBgColor(color: Int) {
        bgColor = color
        invalidate()
    }

    /** Shifts the bars left and adds volume, clamped to 0..1, as the newest bar. */
    fun setVolume(volume: Float) {
        System.arraycopy(volumes, 1, volumes, 0, BAR_COUNT - 1)
        volumes[BAR_COUNT - 1] = volume.coerceIn(0f, 1f)
        invalidate()
    }

    /** Flattens all bars. */
    fun stop() {
        volumes.fill(0f)
        invalidate()
    }

    /** Does nothing; the caller hides the view's container instead. */
    fun noOp() {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = bgColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, height / 2f, height / 2f, paint)
        paint.color = Color.WHITE
        val slot = width * 0.6f / BAR_COUNT
        val left = width * 0.2f
        val minHeight = height * 0.08f
        for (i in 0 until BAR_COUNT) {
            val h = minHeight + (height * 0.6f - minHeight) * volumes[i]
            val x = left + i * slot
            rect.set(x + slot * 0.25f, (height - h) / 2, x + slot * 0.75f, (height + h) / 2)
            canvas.drawRoundRect(rect, slot / 4, slot / 4, paint)
        }
    }

    companion object {
        private const val BAR_COUNT = 24
    }
}
