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
import app.flow.this__2
import v1.final__2
import v1.super__2
import java.util.Calendar
import java.util.Date

/**
 * Line chart that holds at most one data set, created on first use. Drag, scale and double-tap
 * zoom are off, so touches reach the chart without moving the view.
 */
class RealTemperatureChartView @JvmOverloads constructor(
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

    /**
     * lastUpdateTime starts at the current time here, and setTimePeriod later replaces it with the
     * caller's time.
     */
    override fun interface__3() {
        super.interface__3()
        lastUpdateTime = System.currentTimeMillis()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Creates lineData on first use. Only the branch that builds the first data set calls setData;
     * later entries go through if__4 on the existing lineData.
     */
    fun addEntry(lowEntry: Entry) {
        if (lineData == null) {
            lineData = final__2()
        }
        val count = lineData?.while__3()?.size
        // count is an Int?, so a null size compares unequal to 0 and takes the else branch.
        if (count == 0) {
            // 还没有数据集时先创建一个
            val ds1 = createDataSet(mutableListOf(lowEntry))
            lineData?.do__5(ds1)
            setData(lineData)
        } else {
            lineData?.if__4(lowEntry, 0)
        }


    }

    /**
     * Every data set built here has the label "temp" and uses the given list as its entries.
     */
    private fun createDataSet(it:List<Entry>):super__2{
        val ds1 = super__2(it, "temp" )

        ds1.interface__3(break__2.do__2.LEFT) // 设置使用左Y轴

        ds1.m0(false) // 不画数据点的小圆点
        ds1.z1(resources.getColor(R.color.page_color_f6f6f6)) // 小圆点环的颜色
        ds1.F1(5.0f) // 小圆点半径
        ds1.E1(4.0f) // 小圆点中心的半径（镂空效果）
        ds1.K0(resources.getColor(R.color.blue)) // 小圆点中心点的颜色

        ds1.J1(true) // 数据点上显示值
        ds1.D1(resources.getColor(R.color.blue)) // 数据点上的值的颜色
        ds1.I1(true) // draw fill
        ds1.f1(resources.getColor(R.color.line_color)) // 高亮的颜色
        ds1.k1(false) // 启用/禁用高亮 线 (横纵两条线，cursor)
        ds1.m1(true) // 用线绘制高亮而不是用十字线
        ds1.s1(3f) // 曲线的宽度
        ds1.L1(super__2.do__2.CUBIC_BEZIER)
        return ds1
    }

    /**
     * Month length for the month that contains time, read with the default Calendar and time zone.
     * The result is 28 to 31; a time in February of a leap year gives 29.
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

        // Empty text so nothing is drawn before the first data arrives.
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

        this.description.else__3(false)

        this.legend.else__3(false)

        configXAxis()
        configYAxis()
    }

    /**
     * The base chart handles the event first and its result is returned unchanged. This override
     * only records the down point and resets it on ACTION_UP.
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
        xAxis.t(true) // 启用X轴
        xAxis.u(false) // 是否显示轴线
        xAxis.w(true) // 是否绘制标签
        xAxis.N(this__2.do__2.BOTTOM) // 设置标签在底部显示 (可以改为 BOTH_SIDED)
        xAxis.this__3(12f) // 设置字号大小

        xAxis.L(false)
        xAxis.l(Color.parseColor("#333333"))
        xAxis.n(1f) // 标签绘制间隔
        xAxis.r(0f) // 系统最小值
        xAxis.y(1f) // 设置标签间隔
    }

    private fun configYAxis() {
        val leftAxis = this.axisLeft
        val rightAxis = this.axisRight

        leftAxis.else__3(true) // 启用 leftAxis 的 Y轴
        rightAxis.else__3(false) // 禁用 rightAxis 的 Y轴

        leftAxis.w(true) // 是否绘制 Y轴 上的数字
        leftAxis.u(false)
        leftAxis.A(Color.parseColor("#e5e5e5")) // Y轴刻度线的颜色
        leftAxis.this__3(12f) // 字号
        leftAxis.goto__2(Color.parseColor("#333333")) // 字体颜色
        leftAxis.t(false)
        leftAxis.l(Color.parseColor("#333333")) // 网络竖线的颜色
        leftAxis.n(1f) // Y轴间隔
        leftAxis.a0(true) // 防止出现重复标签
        leftAxis.r(0f) // Y轴系统固定最小值
        leftAxis.p(50f) // Y轴系统固定最大值
        leftAxis.y(1f) // 标签间隔
        leftAxis.D(5)

    }

    /**
     * Creates lineData on first use. If no data set exists, the list becomes the first data set.
     * setData and invalidate run on both paths so the chart redraws.
     */
    fun setLowEntries(lowEntry: List<Entry>) {
        if (lineData == null) {
            lineData = final__2()
        }

        val count = lineData?.while__3()?.size
        if (count == 0) {
            val ds1 = createDataSet(lowEntry)
            lineData?.do__5(ds1)
        } else {
            lineData?.while__3()?.get(0)?.clear()
        }
        setData(lineData)
        invalidate()
    }

    /**
     * Uses the same x-axis values whatever the period. Only the stored period and time differ
     * between calls.
     */
    fun setTimePeriod(timePeriod1: TimePeriod, time: Long){
        timePeriod=timePeriod1
        lastUpdateTime=time
        xAxis.r(0f)
        xAxis.y(1f)
        s()
        b()
    }

}
