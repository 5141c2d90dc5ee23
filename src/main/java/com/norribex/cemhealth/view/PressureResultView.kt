package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.norribex.cemhealth.R

/**
 * Half-dial of the measured blood pressure: seven level bands from low to severe (the
 * bg_picture_src image when one is given), and a needle (arrow_picture_src when given) turned to
 * the systolic value, with "high/low" written below the centre.
 */
class PressureResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val bgPicture: Drawable?
    private val arrowPicture: Drawable?
    private var high = 0
    private var low = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PressureResultView)
        bgPicture = a.getDrawable(R.styleable.PressureResultView_bg_picture_src)
        arrowPicture = a.getDrawable(R.styleable.PressureResultView_arrow_picture_src)
        a.recycle()
    }

    fun setPressure(high: Int, low: Int) {
        this.high = high
        this.low = low
        invalidate()
    }

    /**
     * Position 0..7 of the systolic value across the bands, e.g. 130 gives 3.5. The open-ended
     * lowest and highest bands put the needle in their middle.
     */
    private fun position(systolic: Int): Float {
        val band = BOUNDS.indexOfLast { systolic >= it }
        if (band < 0) return 0.5f
        if (band == BOUNDS.size - 1) return BOUNDS.size + 0.5f
        return band + 1 + (systolic - BOUNDS[band]).toFloat() / (BOUNDS[band + 1] - BOUNDS[band])
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width / 2f, height * 0.8f)
        val cx = width / 2f
        val cy = (height + radius) / 2f
        val ring = radius * 0.15f
        rect.set(cx - radius + ring / 2, cy - radius + ring / 2, cx + radius - ring / 2, cy + radius - ring / 2)
        if (bgPicture != null) {
            bgPicture.setBounds((cx - radius).toInt(), (cy - radius).toInt(), (cx + radius).toInt(), cy.toInt())
            bgPicture.draw(canvas)
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = ring
            val sweep = 180f / COLORS.size
            COLORS.forEachIndexed { i, color ->
                paint.color = context.getColor(color)
                canvas.drawArc(rect, 180f + i * sweep, sweep, false, paint)
            }
        }
        val angle = 180f * position(high) / COLORS.size - 90f
        canvas.save()
        canvas.rotate(angle, cx, cy)
        if (arrowPicture != null) {
            val w = arrowPicture.intrinsicWidth.coerceAtLeast(1) / 2
            arrowPicture.setBounds((cx - w).toInt(), (cy - radius + ring).toInt(), (cx + w).toInt(), cy.toInt())
            arrowPicture.draw(canvas)
        } else {
            paint.style = Paint.Style.FILL
            paint.color = Color.DKGRAY
            paint.strokeWidth = ring / 4
            canvas.drawLine(cx, cy, cx, cy - radius + ring * 1.5f, paint)
            canvas.drawCircle(cx, cy, ring / 2, paint)
        }
        canvas.restore()
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        paint.textSize = radius / 5
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText("$high/$low", cx, cy - radius / 3, paint)
    }

    companion object {
        /** Lower systolic bound of each band above the lowest (normal low 90 ... severe 180). */
        private val BOUNDS = intArrayOf(90, 100, 120, 140, 160, 180)

        /** Band colours from low to severe, as BloodPressureClassifier gives them per level. */
        private val COLORS = intArrayOf(
            R.color.blood_pressure_level_color7, R.color.blood_pressure_level_color6,
            R.color.blood_pressure_level_color5, R.color.blood_pressure_level_color4,
            R.color.blood_pressure_level_color3, R.color.blood_pressure_level_color2,
            R.color.blood_pressure_level_color1
        )
    }
}
