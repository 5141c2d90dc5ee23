package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.norribex.cemhealth.R

/**
 * Blood pressure trend: systolic (data set 0) and diastolic (data set 1) lines on the left axis,
 * with a dot at each reading. The x axis range is set by the caller through xAxis.
 */
class BloodPressureChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LineChart(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setNoDataText("")
        setDrawGridBackground(false)
        setScaleEnabled(false)
        setDoubleTapToZoomEnabled(false)
        description.isEnabled = false
        legend.isEnabled = false
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textColor = Color.parseColor("#999999")
        axisRight.isEnabled = false
        axisLeft.setDrawAxisLine(false)
        axisLeft.gridColor = resources.getColor(R.color.grey_line_color)
        axisLeft.enableGridDashedLine(10f, 10f, 0f)
        axisLeft.axisMinimum = 40f
        axisLeft.axisMaximum = 200f
        axisLeft.setLabelCount(5, true)
    }

    fun setBloodPressureEntries(high: List<Entry>, low: List<Entry>) {
        val data = LineData()
        data.addDataSet(createDataSet(high, "high", R.color.blood_pressure_level_color2))
        data.addDataSet(createDataSet(low, "low", R.color.blood_pressure_level_color6))
        setData(data)
    }

    private fun createDataSet(entries: List<Entry>, label: String, colorRes: Int): LineDataSet {
        val color = resources.getColor(colorRes)
        val set = LineDataSet(entries, label)
        set.axisDependency = YAxis.AxisDependency.LEFT
        set.color = color
        set.circleColor = color
        set.circleRadius = 3f
        set.circleHoleRadius = 1.5f
        set.setDrawValues(false)
        set.highLightColor = resources.getColor(R.color.grey_line_color)
        set.lineWidth = 1.5f
        return set
    }
}
