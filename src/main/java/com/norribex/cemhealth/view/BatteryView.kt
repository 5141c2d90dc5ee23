package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.norribex.cemhealth.R

/**
 * Battery outline with a cap on the right, filled in proportion to batteryLevel (0 to 100) and
 * labelled with the percentage. At or below lowBatteryThreshold the fill uses lowBatteryColor.
 */
class BatteryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val lowBatteryColor: Int
    private val normalBatteryColor: Int
    private val lowBatteryThreshold: Int
    private val textColor: Int
    private val textSize: Float

    var batteryLevel: Int = 100
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BatteryView)
        lowBatteryColor = a.getColor(R.styleable.BatteryView_lowBatteryColor, Color.RED)
        normalBatteryColor = a.getColor(R.styleable.BatteryView_normalBatteryColor, Color.GREEN)
        lowBatteryThreshold = a.getInt(R.styleable.BatteryView_lowBatteryThreshold, 20)
        textColor = a.getColor(R.styleable.BatteryView_android_textColor, Color.BLACK)
        textSize = a.getDimension(R.styleable.BatteryView_android_textSize, 12 * resources.displayMetrics.scaledDensity)
        batteryLevel = a.getInt(R.styleable.BatteryView_batteryLevel, 100)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = 2 * resources.displayMetrics.density
        val capWidth = width * 0.08f
        val bodyRight = width - capWidth - stroke / 2
        // Outline of the body and the cap.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = Color.GRAY
        rect.set(stroke / 2, stroke / 2, bodyRight, height - stroke / 2)
        canvas.drawRoundRect(rect, stroke * 2, stroke * 2, paint)
        paint.style = Paint.Style.FILL
        canvas.drawRect(bodyRight, height * 0.3f, width.toFloat(), height * 0.7f, paint)
        // Charge, inset from the outline.
        val inset = stroke * 2
        paint.color = if (batteryLevel <= lowBatteryThreshold) lowBatteryColor else normalBatteryColor
        rect.set(inset, inset, inset + (bodyRight - 2 * inset) * batteryLevel / 100f, height - inset)
        canvas.drawRect(rect, paint)
        paint.color = textColor
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText("$batteryLevel%", bodyRight / 2, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
    }
}
