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
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Line chart with one data set plotted on the right axis, whose left axis is turned off. Drag is
 * on, and onTouchEvent decides when a parent may take the gesture for vertical scrolling.
 */
class TemperatureChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LineChart(context, attrs, defStyleAttr) {

    private var lineData: LineData? = null
    private var lastUpdateTime = 0L
    private var touchSlop: Int = 0
    private var timePeriod = TimePeriod.DAY
    private var downX = -1f
    private var downY = -1f

    init {
        initChart()
    }

    override fun init() {
        super.init()
        lastUpdateTime = System.currentTimeMillis()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }
    fun refreshRightAxis(){
        axisRight.removeAllLimitLines()
    }

    /**
     * Month length for the month that contains time, using the default Calendar and time zone. The
     * result is 28 to 31.
     */
    private fun getDaysInMonth(time: Long): Int {
        val calendar = Calendar.getInstance()
        val date = Date(time)
        calendar.time = date
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }


    private fun initChart() {
        this.setBackgroundColor(Color.TRANSPARENT) // 设置背景透明

        this.setNoDataText("") // 没数据时显示文本
        this.setNoDataTextColor(Color.BLACK) // 没数据时显示的文字颜色

        this.setDrawGridBackground(false) // 不绘制图表背景阴影

        this.setDrawBorders(false) // 不绘制图表边框
        this.setBorderColor(Color.BLACK) // 边框的颜色
        this.setBorderWidth(1f) // 边框的线宽

        this.setTouchEnabled(true) // 设置可触摸
        this.setDragEnabled(true) // 可拖拽
        this.setScaleEnabled(false) // 可缩放
        this.setPinchZoom(false) // 分别在x轴和y轴上缩放的情况为 false，同时在x轴和y轴上缩放，值为 true

        this.setDoubleTapToZoomEnabled(false) // 双击缩放

        this.description.isEnabled = false

        this.legend.isEnabled = false

        configXAxis()
        configAxes()

    }

    private fun onTimePeriodChanged(shiftDirection: ShiftDirection, i: Long) {

    }




    private fun configXAxis() {
        xAxis.setDrawGridLines(true) // 启用X轴
        xAxis.setDrawAxisLine(false) // 是否显示轴线
        xAxis.setDrawLabels(true) // 是否绘制标签

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) // 设置标签在底部显示 (可以改为 BOTH_SIDED)
        xAxis.setTextSize(10f) // 设置字号大小

        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setGridColor(Color.parseColor("#999999"))
        xAxis.setGridLineWidth(1f) // 标签绘制间隔
        xAxis.setLabelCount(3, true)
        xAxis.setGranularity(1f) // 设置标签间隔
    }

    private fun configAxes() {
        val leftAxis = this.axisLeft
        val rightAxis = this.axisRight

        rightAxis.setEnabled(true) // 启用 rightAxis 的 Y轴
        leftAxis.setEnabled(false) // 禁用 leftAxis 的 Y轴

        rightAxis.setDrawLabels(true) // 是否绘制 Y轴 上的数字
        rightAxis.setDrawAxisLine(true)
        rightAxis.enableGridDashedLine(10f, 10f, 0f)
        rightAxis.setAxisLineColor(Color.parseColor("#e5e5e5")) // Y轴刻度线的颜色
        rightAxis.setAxisLineWidth(1f)
        rightAxis.setTextSize(10f) // 字号
        rightAxis.setTextColor(Color.parseColor("#333333")) // 字体颜色
        rightAxis.setDrawGridLines(false)

        rightAxis.setGridColor(resources.getColor(R.color.grey_line_color)) // 网络竖线的颜色
        rightAxis.setGridLineWidth(1f) // Y轴间隔
        rightAxis.setGranularityEnabled(false) // 防止出现重复标签
        rightAxis.setLabelCount(6)

    }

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
                val deltaX = moveX - downX
                val deltaY = moveY - downY
                val absDeltaX = abs(deltaX)
                val absDeltaY = abs(deltaY)
                // Distances are measured from the down point, not from the previous move. With dx
                // 10 and dy 40 the chart keeps the gesture because dy is under 50. With dx 10 and
                // dy 80 the parent may intercept. With dx 90 and dy 80 the chart keeps it.
                if (absDeltaX > absDeltaY || absDeltaY < 50f) {
                    // 水平方向为主，或者垂直移动很小，拦截事件，由 LineChart 内部处理
                    parent.requestDisallowInterceptTouchEvent(true) // 告诉父视图不要拦截事件
                } else {
                    // 垂直方向为主且移动幅度大，让父视图处理滚动（如 ScrollView）
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP -> {
                // 重置手势标志
                downX = 0f
                downY = 0f
            }
        }

        return result
    }

    /**
     * The first call builds the data set labelled "low" on the right axis. Later calls hand the
     * list to setValues only when the first data set is a LineDataSet; any other type leaves the
     * entries unchanged. notifyDataChanged and notifyDataSetChanged run on both paths.
     */
    fun setLowEntries(lowEntry: List<Entry>) {
        if (lineData == null) {
            lineData = LineData()
        }

        // getDataSetCount() is compared to 0 directly, so a null lineData skips creation and takes the
        // else branch.
        if ( lineData?.getDataSetCount() == 0) {
            // Create the first dataSet
            val dataSet = LineDataSet(lowEntry, "low" )
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT) // Use right axis
            dataSet.setDrawCircles(false) // Don't draw small dots
            dataSet.setCircleColor(resources.getColor(R.color.page_color_f6f6f6)) // Circle color
            dataSet.setCircleRadius(5f) // Circle radius
            dataSet.setCircleHoleRadius(4f) // Inner circle radius
            dataSet.setCircleHoleColor(resources.getColor(R.color.theme_color)) // Circle color
            dataSet.setDrawValues(false) // Don't draw values
            dataSet.setValueTextColor(resources.getColor(R.color.blue)) // Value text color
            dataSet.setDrawFilled(false) // Don't draw fill
            dataSet.setHighLightColor(resources.getColor(R.color.grey_line_color)) // Highlight color
            dataSet.setDrawHighlightIndicators(true) // Draw highlight lines
            dataSet.setDrawVerticalHighlightIndicator(true)
            dataSet.setLineWidth(1.0f) // Line width

            dataSet.notifyDataSetChanged()


            lineData?.addDataSet(dataSet)

            setData(lineData)
        } else {
            val dataSet = lineData?.getDataSets()?.get(0)
            if(dataSet is LineDataSet){
                dataSet.setValues(lowEntry)
            }
        }


        lineData?.notifyDataChanged()
        notifyDataSetChanged()
    }

    /**
     * Every period starts the x axis at 1. The maximum is 24*60*60 = 86400 for DAY, 7 for WEEK,
     * and the month's day count for MONTH, so a time in a 30-day month gives 30. Any other period
     * keeps the previous range but still calls fitScreen() and notifyDataSetChanged().
     */
    fun setTimePeriod(timePeriod1: TimePeriod, time: Long){
        timePeriod=timePeriod1
        lastUpdateTime=time
        when(timePeriod1){
            TimePeriod.DAY -> {
                xAxis.setAxisMinimum(1f)
                xAxis.setAxisMaximum(24*60*60f)
                xAxis.setGranularity(1f)
            }

        TimePeriod.WEEK->{
            xAxis.setAxisMinimum(1f)
            xAxis.setAxisMaximum(7f)
            xAxis.setGranularity(1f)
        }
        TimePeriod.MONTH->{
            xAxis.setAxisMinimum(1f)
            xAxis.setAxisMaximum(getDaysInMonth(time).toFloat())
            xAxis.setGranularity(1f)
        }
            else -> {

            }
        }
        fitScreen()
        notifyDataSetChanged()
    }

    /**
     * i is a colour resource id passed to resources.getColor. The line goes on the right axis, the
     * same axis as the data set. Each call adds another line, and nothing here removes earlier
     * ones.
     */
    fun addLimitLine(f:Float, label:String, i:Int, labelPosition: LimitLine.LimitLabelPosition){
        val limitLine = LimitLine(f, label);  // 位置值，标签
        limitLine.enableDashedLine(10f, 10f, 0f);  // 虚线的不同《长度、间隔和偏移量 》
        limitLine.setLineColor(resources.getColor(i));  // 线的颜色
        limitLine.setLineWidth(1f);  // 线宽
        limitLine.setLabelPosition(labelPosition);
        this.axisRight.addLimitLine(limitLine);
    }

}
