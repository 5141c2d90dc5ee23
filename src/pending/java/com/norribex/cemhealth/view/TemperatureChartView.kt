package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.norribex.cemhealth.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import enums.ShiftDirection
import enums.TimePeriod
import app.flow.break__2
import app.flow.else__2
import app.flow.this__2
import v1.const__2
import v1.final__2
import v1.super__2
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

    private var lineData: final__2? = null
    private var lastUpdateTime = 0L
    private var touchSlop: Int = 0
    private var timePeriod = TimePeriod.DAY
    private var downX = -1f
    private var downY = -1f

    init {
        initChart()
    }

    override fun interface__3() {
        super.interface__3()
        lastUpdateTime = System.currentTimeMillis()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }
    fun refreshRightAxis(){
        axisRight.h()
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

        this.description.else__3(false)

        this.legend.else__3(false)

        configXAxis()
        configAxes()

    }

    private fun onTimePeriodChanged(shiftDirection: ShiftDirection, i: Long) {

    }




    private fun configXAxis() {
        xAxis.t(true) // 启用X轴
        xAxis.u(false) // 是否显示轴线
        xAxis.w(true) // 是否绘制标签

        xAxis.N(this__2.do__2.BOTTOM) // 设置标签在底部显示 (可以改为 BOTH_SIDED)
        xAxis.this__3(10f) // 设置字号大小

        xAxis.L(true)
        xAxis.l(Color.parseColor("#999999"))
        xAxis.n(1f) // 标签绘制间隔
        xAxis.E(3, true)
        xAxis.y(1f) // 设置标签间隔
    }

    private fun configAxes() {
        val leftAxis = this.axisLeft
        val rightAxis = this.axisRight

        rightAxis.else__3(true) // 启用 rightAxis 的 Y轴
        leftAxis.else__3(false) // 禁用 leftAxis 的 Y轴

        rightAxis.w(true) // 是否绘制 Y轴 上的数字
        rightAxis.u(true)
        rightAxis.import__3(10f, 10f, 0f)
        rightAxis.A(Color.parseColor("#e5e5e5")) // Y轴刻度线的颜色
        rightAxis.C(1f)
        rightAxis.this__3(10f) // 字号
        rightAxis.goto__2(Color.parseColor("#333333")) // 字体颜色
        rightAxis.t(false)

        rightAxis.l(resources.getColor(R.color.grey_line_color)) // 网络竖线的颜色
        rightAxis.n(1f) // Y轴间隔
        rightAxis.a0(false) // 防止出现重复标签
        rightAxis.D(6)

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
     * list to c1 only when the first data set is a const__2; any other type leaves the entries
     * unchanged. continue__3 and b() run on both paths.
     */
    fun setLowEntries(lowEntry: List<Entry>) {
        if (lineData == null) {
            lineData = final__2()
        }

        // const__3() is compared to 0 directly, so a null lineData skips creation and takes the
        // else branch.
        if ( lineData?.const__3() == 0) {
            // Create the first dataSet
            val dataSet = super__2(lowEntry, "low" )
            dataSet.interface__3(break__2.do__2.RIGHT) // Use right axis
            dataSet.m0(false) // Don't draw small dots
            dataSet.z1(resources.getColor(R.color.page_color_f6f6f6)) // Circle color
            dataSet.F1(5f) // Circle radius
            dataSet.E1(4f) // Inner circle radius
            dataSet.K0(resources.getColor(R.color.theme_color)) // Circle color
            dataSet.J1(false) // Don't draw values
            dataSet.D1(resources.getColor(R.color.blue)) // Value text color
            dataSet.I1(false) // Don't draw fill
            dataSet.f1(resources.getColor(R.color.grey_line_color)) // Highlight color
            dataSet.k1(true) // Draw highlight lines
            dataSet.m1(true)
            dataSet.s1(1.0f) // Line width

            dataSet.I0()


            lineData?.do__5(dataSet)

            setData(lineData)
        } else {
            val dataSet = lineData?.while__3()?.get(0)
            if(dataSet is const__2){
                dataSet.c1(lowEntry)
            }
        }


        lineData?.continue__3()
        b()
    }

    /**
     * Every period starts the x axis at 1. The maximum is 24*60*60 = 86400 for DAY, 7 for WEEK,
     * and the month's day count for MONTH, so a time in a 30-day month gives 30. Any other period
     * keeps the previous range but still calls s() and b().
     */
    fun setTimePeriod(timePeriod1: TimePeriod, time: Long){
        timePeriod=timePeriod1
        lastUpdateTime=time
        when(timePeriod1){
            TimePeriod.DAY -> {
                xAxis.r(1f)
                xAxis.p(24*60*60f)
                xAxis.y(1f)
            }

        TimePeriod.WEEK->{
            xAxis.r(1f)
            xAxis.p(7f)
            xAxis.y(1f)
        }
        TimePeriod.MONTH->{
            xAxis.r(1f)
            xAxis.p(getDaysInMonth(time).toFloat())
            xAxis.y(1f)
        }
            else -> {

            }
        }
        s()
        b()
    }

    /**
     * i is a colour resource id passed to resources.getColor. The line goes on the right axis, the
     * same axis as the data set. Each call adds another line, and nothing here removes earlier
     * ones.
     */
    fun addLimitLine(f:Float, label:String, i:Int, labelPosition: else__2.do__2){
        val limitLine = else__2(f, label);  // 位置值，标签
        limitLine.final__3(10f, 10f, 0f);  // 虚线的不同《长度、间隔和偏移量 》
        limitLine.default__3(resources.getColor(i));  // 线的颜色
        limitLine.extends__3(1f);  // 线宽
        limitLine.throws__3(labelPosition);
        this.axisRight.const__3(limitLine);
    }

}
