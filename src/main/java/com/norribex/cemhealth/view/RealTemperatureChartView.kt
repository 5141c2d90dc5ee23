/*
 * Draws one temperature line on an MPAndroidChart LineChart, against a left axis fixed at 0 to 50.
 * The owner supplies points one at a time through addEntry or as a whole list through
 * setLowEntries. Both paths share the lazily created lineData and keep every point in its data set
 * at index 0, which createDataSet styles. setTimePeriod records the period and time, resets the x
 * axis start and step, and undoes any zoom. Touches go to the base chart first, and initChart
 * turns off dragging, scaling and double-tap zoom.
 */
package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.norribex.cemhealth.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import holder.UploadStatusHolder.ShiftDirection
import holder.UploadStatusHolder.TimePeriod
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.Calendar
import java.util.Date

class RealTemperatureChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LineChart(context, attrs, defStyleAttr) {

    /**
     * Shared by addEntry and setLowEntries. It is null until the first of them runs, and after
     * that its data set at index 0 holds every point.
     */
    private var lineData: LineData? = null
    private var lastUpdateTime = 0L
    private var touchSlop: Int = 0
    private var timePeriod = TimePeriod.DAY
    private var downX = -1f
    private var downY = -1f


    /**
     * Runs after the LineChart superclass constructor has finished, so the styling applies to the
     * chart's existing axis, description and legend objects.
     */
    init {
        initChart()
    }

    override fun init() {
        super.init()
        lastUpdateTime = System.currentTimeMillis()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Creates lineData on first use. Only the branch that builds the first data set calls setData;
     * later entries go through addEntry on the existing lineData.
     */
    fun addEntry(lowEntry: Entry) {
        if (lineData == null) {
            lineData = LineData()
        }
        val count = lineData?.getDataSets()?.size
        if (count == 0) {
            // 还没有数据集时先创建一个
            val ds1 = createDataSet(mutableListOf(lowEntry))
            lineData?.addDataSet(ds1)
            setData(lineData)
        } else {
            lineData?.addEntry(lowEntry, 0)
            // Makes the chart recompute its axis ranges from the enlarged data before invalidate
            // redraws it, so the new point is placed against current bounds.
            notifyDataSetChanged()
            invalidate()
        }


    }

    private fun createDataSet(it:List<Entry>):LineDataSet{
        val ds1 = LineDataSet(it, "temp" )

        ds1.setAxisDependency(YAxis.AxisDependency.LEFT) // 设置使用左Y轴

        ds1.setDrawCircles(false) // 不画数据点的小圆点
        ds1.setCircleColor(resources.getColor(R.color.page_color_f6f6f6)) // 小圆点环的颜色
        ds1.setCircleRadius(5.0f) // 小圆点半径
        ds1.setCircleHoleRadius(4.0f) // 小圆点中心的半径（镂空效果）
        ds1.setCircleHoleColor(resources.getColor(R.color.blue)) // 小圆点中心点的颜色

        ds1.setDrawValues(true) // 数据点上显示值
        ds1.setValueTextColor(resources.getColor(R.color.blue)) // 数据点上的值的颜色
        ds1.setDrawFilled(true) // draw fill
        ds1.setHighLightColor(resources.getColor(R.color.line_color)) // 高亮的颜色
        ds1.setDrawHighlightIndicators(false) // 启用/禁用高亮 线 (横纵两条线，cursor)
        ds1.setDrawVerticalHighlightIndicator(true) // 用线绘制高亮而不是用十字线
        ds1.setLineWidth(3f) // 曲线的宽度
        ds1.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        return ds1
    }

    private fun getDaysInMonth(time: Long): Int {
        val calendar = Calendar.getInstance()
        val date = Date(time)
        calendar.time = date
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Touch stays enabled while drag, scale, pinch and double-tap zoom are off, so a touch can
     * still reach the base chart's handling without panning or zooming it.
     */
    private fun initChart() {
        this.setBackgroundColor(Color.TRANSPARENT) // 设置背景透明

        this.setNoDataText("") // 没数据时显示文本
        this.setNoDataTextColor(Color.BLACK) // 没数据时显示的文字颜色

        this.setDrawGridBackground(false) // 不绘制图表背景阴影

        this.setDrawBorders(false) // 不绘制图表边框
        this.setBorderColor(Color.BLACK) // 边框的颜色
        this.setBorderWidth(1f) // 边框的线宽

        this.setTouchEnabled(true) // 设置可触摸
        this.setDragEnabled(false) // 可拖拽
        this.setScaleEnabled(false) // 可缩放
        this.setPinchZoom(false) // 分别在x轴和y轴上缩放的情况为 false，同时在x轴和y轴上缩放，值为 true

        this.setDoubleTapToZoomEnabled(false) // 双击缩放

        this.description.isEnabled = false

        this.legend.isEnabled = false

        configXAxis()
        configYAxis()
    }

    /**
     * The base chart handles every event first and its result is returned unchanged. The cases
     * below only record where the press landed in downX and downY, and reset them when the finger
     * lifts.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                val moveY = event.y
            }

            MotionEvent.ACTION_UP -> {
                // 重置手势标志
                downX = 0f
                downY = 0f
            }
        }

        return result
    }

    private fun onTimePeriodChanged(shiftDirection: ShiftDirection, i: Long) {

    }

    private fun configXAxis() {
        xAxis.setDrawGridLines(true) // 启用X轴
        xAxis.setDrawAxisLine(false) // 是否显示轴线
        xAxis.setDrawLabels(true) // 是否绘制标签
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) // 设置标签在底部显示 (可以改为 BOTH_SIDED)
        xAxis.setTextSize(12f) // 设置字号大小

        xAxis.setAvoidFirstLastClipping(false)
        xAxis.setGridColor(Color.parseColor("#333333"))
        xAxis.setGridLineWidth(1f) // 标签绘制间隔
        xAxis.setAxisMinimum(0f) // 系统最小值
        xAxis.setGranularity(1f) // 设置标签间隔
    }

    /**
     * The right axis is disabled, which matches createDataSet putting the line on the left axis.
     * The fixed 0 to 50 bounds keep the scale from following the data.
     */
    private fun configYAxis() {
        val leftAxis = this.axisLeft
        val rightAxis = this.axisRight

        leftAxis.setEnabled(true) // 启用 leftAxis 的 Y轴
        rightAxis.setEnabled(false) // 禁用 rightAxis 的 Y轴

        leftAxis.setDrawLabels(true) // 是否绘制 Y轴 上的数字
        leftAxis.setDrawAxisLine(false)
        leftAxis.setAxisLineColor(Color.parseColor("#e5e5e5")) // Y轴刻度线的颜色
        leftAxis.setTextSize(12f) // 字号
        leftAxis.setTextColor(Color.parseColor("#333333")) // 字体颜色
        leftAxis.setDrawGridLines(false)
        leftAxis.setGridColor(Color.parseColor("#333333")) // 网络竖线的颜色
        leftAxis.setGridLineWidth(1f) // Y轴间隔
        leftAxis.setGranularityEnabled(true) // 防止出现重复标签
        leftAxis.setAxisMinimum(0f) // Y轴系统固定最小值
        leftAxis.setAxisMaximum(50f) // Y轴系统固定最大值
        leftAxis.setGranularity(1f) // 标签间隔
        leftAxis.setLabelCount(5)

    }

    /**
     * Replaces all points with the given list. On first use it builds data set 0 from the list.
     * Afterwards it empties set 0, re-adds each entry in order, and notifyDataChanged recomputes
     * the data's min and max. An empty list leaves set 0 present with no entries.
     */
    fun setLowEntries(lowEntry: List<Entry>) {
        if (lineData == null) {
            lineData = LineData()
        }

        val count = lineData?.getDataSets()?.size
        if (count == 0) {
            val ds1 = createDataSet(lowEntry)
            lineData?.addDataSet(ds1)
        } else {
            val set = lineData?.getDataSets()?.get(0)
            set?.clear()
            lowEntry.forEach { set?.addEntry(it) }
            lineData?.notifyDataChanged()
        }
        // Called on both paths, so the chart recomputes its ranges from lineData whether the data
        // set was just created or refilled.
        setData(lineData)
        invalidate()
    }

    /**
     * The x axis is reset to start at 0 with step 1 whatever the period. fitScreen clears any zoom
     * or pan before notifyDataSetChanged recalculates the chart.
     */
    fun setTimePeriod(timePeriod1: TimePeriod, time: Long){
        timePeriod=timePeriod1
        lastUpdateTime=time
        xAxis.setAxisMinimum(0f)
        xAxis.setGranularity(1f)
        fitScreen()
        notifyDataSetChanged()
    }

}
