/*
 * Draws the background of a value chart: time labels under the chart, five horizontal grid lines
 * with value labels on the right, and two shaded value bands. Values map linearly from minValue at
 * chartRect.bottom to maxValue at chartRect.top, so onSizeChanged must size chartRect before
 * drawing gives usable positions. setTimePeriod picks the x-axis style and reference time, then
 * requests a redraw that rebuilds the labels.
 */
package com.norribex.cemhealth.view

import holder.UploadStatusHolder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.norribex.cemhealth.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HealthDataBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, styles: Int = 0) :
        View(context, attrs, styles) {
    // 视图的宽度和高度
    private var viewWidth = 0
    private var viewHeight = 0
    private val gridPaint = Paint()
    private val textPaint = Paint()
    private val linePaint = Paint()
    private var chartRect = RectF()
    private var timePeriod = UploadStatusHolder.TimePeriod.DAY
    private var labelCount = 0
    private val gridLineCount = 5 // 自定义
    private var selectedTime = 0L
    private var timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private var dateFormat = SimpleDateFormat("MM/dd")
    private var maxValue = 200f // 自定义最大值
    private var minValue = 40f // 自定义最小值
    private var textColor = 0
    private var inset = 0f
    private var labelMargin = 0f
    /**
     * postInvalidate only schedules a redraw, so this can be called from any thread.
     */
    fun setTimePeriod(timePeriodEnum:UploadStatusHolder.TimePeriod,newTime:Long){
        this.selectedTime = newTime
        this.timePeriod = timePeriodEnum
        postInvalidate()
    }
    fun drawXAxis(canvas: Canvas) {
        drawXAxisLabels(canvas)
    }
    private fun drawXAxisLabels(canvas: Canvas) {
        val labels = mutableListOf<String>()
        // Labels sit in the strip between chartRect.bottom and the view's bottom edge.
        // labelBlankHeight is half that strip, so drawLabels puts each baseline half a text height
        // below the strip's middle, centring the text. Example: height 600 and inset 45 give
        // bottom 510, blank 45 and centre 555.
        val yLabelHeight = chartRect.bottom
        val labelBlankHeight = (viewHeight - yLabelHeight) / 2f

        textPaint.color = textColor

        // labelCount is written here and read by drawLabels, so labels must hold at least that
        // many entries. For DAY, hourIncrement is 24 / 4 = 6, giving 00:00, 06:00, 12:00, 18:00
        // and 24:00 at quarters of the chart width.
        if (timePeriod == UploadStatusHolder.TimePeriod.DAY) {
            labelCount = 5 // 五个等分点表示从00:00到24:00的五个小时
            val labelWidth = chartRect.width() / (labelCount - 1)
            val hourIncrement = 24 / (labelCount - 1)

            for (i in 0 until labelCount) {
                val hour = i * hourIncrement
                val timeLabel = String.format("%02d:00", hour)
                labels.add(timeLabel)
            }

            drawLabels(labels, yLabelHeight, labelBlankHeight, labelWidth, canvas)
        } else if (timePeriod == UploadStatusHolder.TimePeriod.WEEK) {
            labelCount = 7 // 一周有七天
            val labelWidth = chartRect.width() / (labelCount - 1)
            labels.addAll(buildWeekLabels(Date(selectedTime)))

            drawLabels(labels, yLabelHeight, labelBlankHeight, labelWidth, canvas)
        } else {
            labelCount = 5 // 简化为五等分月份
            val labelWidth = chartRect.width() / (labelCount - 1)
            labels.addAll(buildMonthLabels(Date(selectedTime), labelCount))

            drawLabels(labels, yLabelHeight, labelBlankHeight, labelWidth, canvas)
        }
    }

    /**
     * Returns seven MM/dd labels, Monday through Sunday of the week holding the given time. This
     * works because firstDayOfWeek is set to Monday before DAY_OF_WEEK is moved to it. Adding days
     * rolls over month and year ends.
     */
    private fun buildWeekLabels(calendar: Date): List<String> {
        val result = mutableListOf<String>()
        val customDateFormat = dateFormat
        val instance = Calendar.getInstance()
        instance.firstDayOfWeek = Calendar.MONDAY
        instance.time = calendar
        instance[Calendar.DAY_OF_WEEK] = instance.firstDayOfWeek

        var i = 0

        while (i < 7) {
            val format = customDateFormat.format(instance.time)
            result.add(format)
            instance.add(Calendar.DAY_OF_MONTH, 1)
            i++
        }
        return result
    }

    /**
     * Starts at the 1st and steps by daysPerPoint truncated to whole days, but the last point is
     * forced to the month's final day. Example with five points: a 30-day month gives 7.5, stepped
     * as 7, so days 1, 8, 15, 22, 30; a 28-day February gives 1, 8, 15, 22, 28.
     */
    private fun buildMonthLabels(calendar: Date, numberOfDatePoints: Int): List<String> {
        val result = mutableListOf<String>()
        val customDateFormat = dateFormat
        val instance = Calendar.getInstance()
        instance.time = calendar

        val year = instance[Calendar.YEAR]
        val month = instance[Calendar.MONTH]
        instance.set(year, month, 1)

        val daysInMonth = instance.getActualMaximum(Calendar.DAY_OF_MONTH)
        val daysPerPoint = daysInMonth.toFloat() / (numberOfDatePoints - 1)

        for (i in 0 until numberOfDatePoints) {
            if (i == numberOfDatePoints - 1) {
                instance.set(year, month, daysInMonth)
                result.add(customDateFormat.format(instance.time))
            } else {
                result.add(customDateFormat.format(instance.time))
                instance.add(Calendar.DAY_OF_MONTH, daysPerPoint.toInt())
            }
        }
        return result
    }
    private fun drawLabels(labels: List<String>, yLabelHeight: Float, labelBlankHeight: Float, labelWidth: Float, canvas: Canvas) {
        for (i in 0 until labelCount) {
            val label = labels[i]
            val textWidth = measureTextWidth(textPaint, label)
            val textHeight = measureTextHeight(textPaint, label)
            val startY = yLabelHeight + labelBlankHeight + textHeight / 2f
            val startX = when (i) {
                0 -> chartRect.left // 第一个标签从左边界开始
                // The first label is left-aligned and the last right-aligned, so neither runs past
                // the chart edges. Middle labels start at i * labelWidth from the chart's left
                // edge.
                labelCount - 1 -> chartRect.right - textWidth // 最后一个标签从右边界开始
                else -> chartRect.left + i * labelWidth // 中间的标签保持原位
            }
            canvas.drawText(label, startX, startY, textPaint)
        }
    }



    private fun getFontHeight(paint: Paint): Float {
        val fm = paint.fontMetrics
        return fm.descent - fm.ascent
    }

    /**
     * Uses the glyph bounds of the actual string, not font metrics, so heights vary with its
     * characters; all vertical centring of labels uses this.
     */
    private fun measureTextHeight(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.height()
    }

    private fun measureTextWidth(paint: Paint, text: String): Float {
        return paint.measureText(text)
    }
    private fun drawYLabels(canvas: Canvas) {
        val gridHeight = chartRect.height()
        val gridStep = gridHeight / (gridLineCount - 1)
        // With the range 40..200 and five lines, labelMaxSteps is 40 and line i is labelled (5 -
        // i) * 40, so top to bottom the lines read 200, 160, 120, 80, 40.
        val labelMaxSteps = (maxValue - minValue) / (gridLineCount - 1)

        textPaint.color = textColor
        // 在每个网格线旁边绘制最右侧的刻度值
        for (i in 0 until gridLineCount) {
            val ypos: Float = chartRect.top + i * gridStep

            val reversedIndex = gridLineCount - i
            val label = (reversedIndex * labelMaxSteps).toInt().toString()

            val labelX = chartRect.right + labelMargin// 标签 x 位置，给一点页边距
            // Adding half the text height to the line's y centres the label vertically on its grid
            // line.
            val labelY = ypos + measureTextHeight(textPaint, label) / 2f

            canvas.drawText(label, labelX, labelY, textPaint)
        }

    }
    /**
     * Maps a value v to y = chartRect.bottom - (v - minValue) * height / (maxValue - minValue).
     * Example: a 400px-high chart gives 2.5px per unit, so max 90 sits 125px and min 60 sits 50px
     * above the bottom.
     */
    fun drawRangeBar(canvas: Canvas, max: Int, min: Int, bgDrawable: Drawable, lineColor: Int) {
        val clipRect = Rect()
        val gridHeight = chartRect.height()

        // 计算上下限在当前图表中的像素位置
        val roofValueHeight = (max - minValue) * (gridHeight / (maxValue - minValue))
        val floorValueHeight = (min - minValue) * (gridHeight / (maxValue - minValue))

        val topY = chartRect.bottom - roofValueHeight
        val bottomY = chartRect.bottom - floorValueHeight


        // 使用 Rect 定义裁剪
        clipRect.set(chartRect.left.toInt(), topY.toInt(),  chartRect.right.toInt(), bottomY.toInt())

        // The clip keeps the drawable inside the band. Its bounds start 4px above the clip top, so
        // that top strip is cut off. restoreToCount drops the clip before the line and label are
        // drawn.
        val saveCount = canvas.save()
        canvas.clipRect(clipRect)
        bgDrawable.setBounds(clipRect.left, clipRect.top-4, clipRect.right, clipRect.bottom)
        bgDrawable.draw(canvas)

        canvas.restoreToCount(saveCount)
        // 绘制顶部的线
        linePaint.color = lineColor
        canvas.drawLine(chartRect.left, clipRect.top.toFloat(), chartRect.right, clipRect.top.toFloat(), linePaint)

        // 绘制与顶部线平齐的刻度值
        val barLabel = String.format("%d", max)
        val labelX = chartRect.right + labelMargin // 给一点页边距
        val labelY = clipRect.top + measureTextHeight(textPaint, barLabel) / 2f

        // This leaves textPaint in lineColor; the x and y label routines set textColor again
        // before they draw.
        textPaint.color = lineColor
        canvas.drawText(barLabel, labelX, labelY, textPaint)
    }

    private fun drawGrid(canvas: Canvas) {
        drawYLabels(canvas)
        val gridHeight = chartRect.height()
        val gridStep = gridHeight / (gridLineCount - 1)

        // 绘制网格线
        for (i in 0 until gridLineCount) {
            val ypos: Float = chartRect.top + i * gridStep

            // The bottom line, at chartRect.bottom, is solid; the other four use a 10px dash and
            // 10px gap.
            if (i == gridLineCount - 1) {
                gridPaint.setPathEffect(null)
            } else {
                gridPaint.setPathEffect(
                    DashPathEffect(
                        floatArrayOf(
                            10f,
                            10f
                        ), 0f
                    )
                )
            }
            canvas.drawLine(
                chartRect.left,
                ypos,
                chartRect.right,
                ypos,
                gridPaint
            )
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Bands are drawn after the grid, so they cover its lines; blue spans 60 to 90 and orange
        // 90 to 140, sharing the 90 edge. The drawables are looked up on every draw, and !! throws
        // if either resource is missing.
        drawXAxis(canvas)
        drawGrid(canvas)
        // 绘制范围条
        val fadeOrange = ContextCompat.getDrawable(context, R.drawable.fade_orange)
        val fadeBlue = ContextCompat.getDrawable(context, R.drawable.fade_blue)
        drawRangeBar(canvas, 90,60, fadeBlue!!, ContextCompat.getColor(context, R.color.blue))
        drawRangeBar(canvas, 140,90, fadeOrange!!, ContextCompat.getColor(context, R.color.orange))

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewWidth = width
        viewHeight = height
        // Right and bottom are inset twice, while left and top are inset once. This leaves room
        // past chartRect.right for the value labels and below chartRect.bottom for the time
        // labels. Example: a 300x600 view with a 45px inset gives 45, 45, 210, 510.
        chartRect.set(inset, inset, viewWidth - inset * 2, viewHeight - inset * 2)
    }

    /**
     * Runs after the property initialisers above, so its values are the ones in effect. The
     * resource line colour replaces the black grid colour set first, and the inset, margin and
     * text size are converted from dp and sp to pixels for this screen.
     */
    init {
        gridPaint.isAntiAlias = true
        gridPaint.style = Paint.Style.STROKE
        gridPaint.strokeWidth = 2f
        gridPaint.color = Color.BLACK

        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.BLACK

        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.FILL
        linePaint.strokeWidth = 4f
        linePaint.color = Color.BLACK


        timePeriod = UploadStatusHolder.TimePeriod.DAY
        labelCount = 5

        timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        dateFormat = SimpleDateFormat("MM/dd")

        // y轴的最大和最小值
        maxValue = 200f
        minValue = 40f

        textColor = Color.parseColor("#666666")


        inset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        )
        //文字大小
        val fontSize = 10f
        textPaint.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, resources.displayMetrics)
        textPaint.color = textColor

        // 替换颜色，如R.color.line_color
        gridPaint.color = ContextCompat.getColor(
            context,
            R.color.line_color
        )
        labelMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)

    }
}
