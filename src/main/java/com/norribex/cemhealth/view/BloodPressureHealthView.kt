package com.norribex.cemhealth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.github.mikephil.charting.data.Entry
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.HomeBpStatisticsBean
import com.norribex.cemhealth.bean.PieLevelBean
import com.norribex.cemhealth.databinding.LayoutBloodPressureChartContainerBinding
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.DateUtils2
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import holder.UploadStatusHolder.ShiftDirection
import holder.UploadStatusHolder.TimePeriod
import java.util.Date

/**
 * Home blood-pressure card: day/week/month range with arrows, trend chart, averages and level
 * shares. Ranges go to the ChartCallback; the records come back through setData.
 */
class BloodPressureHealthView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBloodPressureChartContainerBinding.inflate(LayoutInflater.from(context), this, true)
    private val dateUtils = DateUtils2.getInstance()
    private var callback: ChartCallback? = null
    private var timePeriod = TimePeriod.DAY
    private var selectTimes = longArrayOf(0L, 0L, 0L)
    private var deviceId = ""

    init {
        binding.rgChartTime.setOnCheckedChangeListener { _, checkedId ->
            timePeriod = when (checkedId) {
                R.id.rb_time_week -> TimePeriod.WEEK
                R.id.rb_time_month -> TimePeriod.MONTH
                else -> TimePeriod.DAY
            }
            shiftRange(ShiftDirection.None)
        }
        binding.ivLeftBack.setOnClickListener { shiftRange(ShiftDirection.UP) }
        binding.ivRightNext.setOnClickListener { shiftRange(ShiftDirection.Down) }
        binding.tvSelectTime.setOnClickListener {
            // Only the day range has a calendar.
            if (timePeriod == TimePeriod.DAY) callback?.onTimeChanged(selectTimes[0])
        }
        binding.clBloodRecord.setOnClickListener { callback?.onReset() }
    }

    fun setOnLoadBloodPressureDataCallback(callback: ChartCallback) {
        this.callback = callback
    }

    fun setTimes(period: TimePeriod, dayTime: Long, weekTime: Long, monthTime: Long, deviceId: String) {
        val times = longArrayOf(dayTime, weekTime, monthTime)
        // Same device, period and times: the shown range is current, nothing is reloaded.
        if (deviceId == this.deviceId && period == timePeriod && times.contentEquals(selectTimes)) {
            return
        }
        this.deviceId = deviceId
        timePeriod = period
        selectTimes = times
        val id = when (period) {
            TimePeriod.WEEK -> R.id.rb_time_week
            TimePeriod.MONTH -> R.id.rb_time_month
            else -> R.id.rb_time_day
        }
        if (binding.rgChartTime.checkedRadioButtonId == id) shiftRange(ShiftDirection.None) else binding.rgChartTime.check(id)
    }

    private fun shiftRange(direction: ShiftDirection) {
        val index = when (timePeriod) { TimePeriod.WEEK -> 1; TimePeriod.MONTH -> 2; else -> 0 }
        val (start, end) = when (timePeriod) {
            TimePeriod.WEEK -> dateUtils.shiftWeek(direction, Date(selectTimes[1])).let { dateUtils.startOfWeek(it) to dateUtils.endOfWeek(it) }
            TimePeriod.MONTH -> dateUtils.shiftMonth(direction, Date(selectTimes[2])).let { dateUtils.startOfMonth(it) to dateUtils.endOfMonth(it) }
            else -> dateUtils.shiftDay(direction, Date(selectTimes[0])).let { dateUtils.startOfDay(it) to dateUtils.endOfDay(it) }
        }
        selectTimes[index] = start.time
        binding.ivRightNext.visibility = if (end.after(Date())) INVISIBLE else VISIBLE
        binding.tvSelectTime.text = when (timePeriod) {
            TimePeriod.DAY -> DateUtils.format2(start, "yyyy-MM-dd")
            TimePeriod.WEEK -> "${DateUtils.format2(start, "yyyy-MM-dd")} ~ ${DateUtils.format2(end, "yyyy-MM-dd")}"
            else -> DateUtils.format2(start, "yyyy-MM")
        }
        callback?.onRangeSelected(
            timePeriod, ChartTimeRange(start.time, end.time), selectTimes[0], selectTimes[1], selectTimes[2], deviceId
        )
    }

    fun setData(records: List<BloodPressureRecordBean>, statistics: HomeBpStatisticsBean?) {
        val base = records.minOfOrNull { it.timestamp } ?: 0L
        // x is seconds since the earliest record of the range.
        val sorted = records.sortedBy { it.timestamp }
        binding.bpChartView.setBloodPressureEntries(
            sorted.map { Entry((it.timestamp - base) / 1000f, it.highPressure.toFloat(), it) },
            sorted.map { Entry((it.timestamp - base) / 1000f, it.lowPressure.toFloat(), it) }
        )
        binding.bpChartView.invalidate()
        val latest = sorted.lastOrNull()
        binding.tvBloodPressure.text = latest?.let { "${it.highPressure}/${it.lowPressure}" } ?: "--"
        binding.tvBloodPressurePulse.text = latest?.heartRate?.toString() ?: "--"
        binding.tvCurrentTime.text = latest?.let { DateUtils.formatWithPattern(it.timestamp, "MM/dd HH:mm") } ?: "--"
        val s = statistics
        binding.tvAvgBloodPressure.text = if (s == null || s.highPressureAvg <= 0f) "--" else "${s.highPressureAvg.toInt()}/${s.lowPressureAvg.toInt()}"
        binding.tvAvgPulse.text = if (s == null || s.heartRateAvg <= 0f) "--" else s.heartRateAvg.toInt().toString()
        val counts = if (s == null) IntArray(7) else intArrayOf(
            s.lowLevelCount, s.normalLowLevelCount, s.normalLevelCount, s.normalHighLevelCount,
            s.mildLevelCount, s.moderateLevelCount, s.severeLevelCount
        )
        val total = counts.sum()
        val views = listOf(
            binding.tvLowCount to binding.tvLowPercentage, binding.tvNormalLowCount to binding.tvNormalLowPercentage,
            binding.tvNormalCount to binding.tvNormalPercentage, binding.tvNormalHighCount to binding.tvNormalHighPercentage,
            binding.tvMildCount to binding.tvMildPercentage, binding.tvModerateCount to binding.tvModeratePercentage,
            binding.tvSevereCount to binding.tvSeverePercentage
        )
        val colors = intArrayOf(
            R.color.blood_pressure_level_color7, R.color.blood_pressure_level_color6, R.color.blood_pressure_level_color5,
            R.color.blood_pressure_level_color4, R.color.blood_pressure_level_color3, R.color.blood_pressure_level_color2,
            R.color.blood_pressure_level_color1
        )
        views.forEachIndexed { i, (count, percent) ->
            count.text = counts[i].toString()
            percent.text = if (total == 0) "--" else "${counts[i] * 100 / total}%"
        }
        binding.bpLevelPie.setShowPieData(counts.mapIndexed { i, c -> PieLevelBean(c.toFloat(), resources.getColor(colors[i]), "") })
    }
}
