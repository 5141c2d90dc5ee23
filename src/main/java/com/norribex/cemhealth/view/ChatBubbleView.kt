/*
 * Fills a speech-bubble shape with a diagonal three-color gradient. onSizeChanged rebuilds both
 * the path and the shader for the new size, and onDraw only fills that cached path, so nothing is
 * drawn before the first size change. The body has rounded corners, and its left part begins
 * topMargin below the top. The top edge then curves up to the view's top edge, and the right part
 * runs along it.
 */
package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class ChatBubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val bubblePath = Path()

    /**
     * At density 3 these are 36 px, 120 px and 210 px.
     */
    private val radius = dpToPx(12f)
    private val topMargin = dpToPx(40f)
    private val tailX = dpToPx(70f)

    private val startColor = Color.parseColor("#AECFF5")
    private val midColor = Color.parseColor("#74E4F2")
    private val endColor = Color.parseColor("#E3C2FF")

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }

    private fun buildBubblePath(width: Float, height: Float) {
        // The gradient runs from the bottom-left to the top-right, with the middle color a third
        // of the way along.
        paint.shader = LinearGradient(
            0f, height,
            width, 0f,
            intArrayOf(startColor, midColor, endColor),
            floatArrayOf(0f, 0.33f, 1f),
            Shader.TileMode.CLAMP
        )

        // Cleared so that repeated size changes do not append a second outline.
        bubblePath.reset()
        bubblePath.apply {
            // Starts at the top-left corner of the lowered body, where the final top-left arc
            // ends, so close() adds no visible segment.
            moveTo(radius, topMargin)

            // The curve rises from topMargin to y 0 and ends at tailX + 2 * radius, x 282 at
            // density 3. The following arcTo then draws a straight line along the top to the right
            // corner arc.
            cubicTo(
                tailX + radius * 2, topMargin, // 控制点1
                tailX - radius, 0f,            // 控制点2
                tailX + radius * 2, 0f         // 终点
            )

            // 右上角圆弧
            arcTo(RectF(width - radius * 2, 0f, width, radius * 2), -90f, 90f)

            // 右边
            lineTo(width, height - radius)

            // 右下角圆弧
            arcTo(RectF(width - radius * 2, height - radius * 2, width, height), 0f, 90f)

            // 底边
            lineTo(radius, height)

            // 左下角圆弧
            arcTo(RectF(0f, height - radius * 2, radius * 2, height), 90f, 90f)

            // 左边
            lineTo(0f, radius + topMargin)

            // 左上角圆弧
            arcTo(RectF(0f, topMargin, radius * 2, radius * 2 + topMargin), 180f, 90f)

            close()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(bubblePath, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildBubblePath(w.toFloat(), h.toFloat())
    }
}
