/*
 * Shows body-temperature records as a line chart over a selectable day, week or month range,
 * together with level counts, a percentage pie and the alarm thresholds. Range buttons and arrows
 * go through onCheckedChanged or onClick to setChartTime, which fixes the range bounds and calls
 * loadData. loadData asks the host through ChartCallback, and the host answers through setRecords,
 * which redraws the chart and then the statistics. Chart taps go through onValueSelected or
 * onNothingSelected to the current-value readout. Temperatures are kept in the stored unit and
 * converted by toDisplayTemperature only when drawn or compared.
 */
package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.HomeDtStatisticsBean
import com.norribex.cemhealth.bean.PieLevelBean
import com.norribex.cemhealth.databinding.LayoutTemperatureChartContainerBinding
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.DateUtils2
import com.norribex.cemhealth.tools.TemperatureFormatter
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import holder.UploadStatusHolder.ShiftDirection
import holder.UploadStatusHolder.TemperatureLevel
import holder.UploadStatusHolder.TemperatureUnit
import holder.UploadStatusHolder.TimePeriod
import alarm.AlarmDefaults
import app.logging.Logger
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * 体温统计图表视图
 */
class TemperatureHealthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener,
    OnChartValueSelectedListener, RadioGroup.OnCheckedChangeListener {

    // View Binding
    private var binding: LayoutTemperatureChartContainerBinding? = null
    /**
     * Host callback for range requests, date-picker requests and resets. It stays null until
     * setOnLoadBloodPressureDataCallback is called, and until then each ?. call is skipped.
     */
    private var dataCallback: ChartCallback? = null
    private val dateUtils = DateUtils2.getInstance()
    /**
     * Chooses which of the three select*Time fields setChartTime moves, how x positions are built
     * in refreshChart and how time labels are formatted.
     */
    private var timePeriod: TimePeriod = TimePeriod.DAY
    /**
     * Timestamp in ms of the first record in the last refresh. The x-axis formatter adds x seconds
     * to it; for example x = 90 gives firstTimestamp + 90000.
     */
    private var firstTimestamp = 0L
    /**
     * While true, refreshChart highlights the last chart point, which also fills the current-value
     * readout.
     */
    private var highlightLatest = true
    /**
     * Clamp bounds in the stored unit, applied before unit conversion, so 120 becomes 100 and -5
     * becomes 0.
     */
    private var minTemperature = 0
    private val maxTemperature = 100
    /**
     * -1 means no range button has been handled yet. It removes repeated check events and lets
     * setTimes tell whether check() would fire onCheckedChanged.
     */
    private var lastCheckedId: Int = -1
    private var startDate: Date = Date()
    private var endDate: Date = Date()
    /**
     * Copy of the last list passed to setRecords; refreshChart reads only this list.
     */
    private val records = ArrayList<DtTempRecordBean>()
    /**
     * Both alarm thresholds are in the stored unit; every comparison and limit line converts them
     * first.
     */
    private var highAlarmTemp = AlarmDefaults.highAlarm()
    private var lowAlarmTemp = AlarmDefaults.lowAlarm()
    /**
     * Starts empty; setTimes compares against it to detect a device switch, and loadData passes it
     * to the host.
     */
    private var deviceId = ""

    /**
     * Only affects output made after it changes; setTempUnit does not redraw.
     */
    private var temperatureUnit: TemperatureUnit = TemperatureUnit.C

    private var statistics: HomeDtStatisticsBean? = null

    private var dateIcon: Drawable? = null

    /**
     * Each period keeps its own selection, so switching periods returns to the range last shown
     * for that period. All three start at the current time.
     */
    private var selectDayTime = 0L
    private var selectWeekTime = 0L
    private var selectMonthTime = 0L

    /**
     * The binding is inflated with attach = true, so the chart layout becomes this view's child
     * before any listener is set.
     */
    init {
        binding = LayoutTemperatureChartContainerBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        Logger.error("init：" + binding)

        binding?.bpChartView?.setOnChartValueSelectedListener(this)
        // Turns x offsets back into clock time. Outside day mode every x is 0, so each label shows
        // the first record's time.
        binding?.bpChartView?.xAxis?.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val currentTime = firstTimestamp + value.toInt() * 1000
                Logger.debug("getFormattedValue:$value,$currentTime")
                val formattedTime =
                    DateUtils.formatWithPattern(currentTime, "HH:mm:ss") // currentTime毫秒时间戳
                // The !! throws if formatWithPattern returns null.
                return formattedTime!!
            }
        }
        // setCompoundDrawables uses the drawable's bounds, so a fixed 40x40 px box is set once
        // here for reuse in updateDateLabel.
        dateIcon = resources.getDrawable(R.mipmap.ic_date)
        dateIcon?.setBounds(0, 0, 40, 40)
        val currentTime = System.currentTimeMillis()
        selectDayTime = currentTime
        selectWeekTime = currentTime
        selectMonthTime = currentTime
        bindListeners()
    }

    /**
     * Statistics must be stored before updateStatistics runs, because formatPercent reads the
     * field and not the argument.
     */
    fun setRecords(records: List<DtTempRecordBean>, statistics: HomeDtStatisticsBean? = null) {
        Logger.debug("setDtTempRecordData")
        this.records.clear()
        this.records.addAll(records)
        this.statistics = statistics
        refreshChart()
        this.updateStatistics()
    }

    /**
     * Every click target routes to onClick and the range buttons to onCheckedChanged; calling this
     * again only re-registers the same listeners.
     */
    fun bindListeners() {
        binding?.rgChartTime?.setOnCheckedChangeListener(this)
        binding?.ivLeftBack?.setOnClickListener(this)
        binding?.ivRightNext?.setOnClickListener(this)
        binding?.tvSelectTime?.setOnClickListener(this)
        binding?.clBloodRecord?.setOnClickListener(this)
    }

    /**
     * 判断并限制温度值在有效范围内
     * @param temperature 原始温度
     * @return 限制后的温度
     */
    fun clampTemperature(temperature: Float): Float {
        return when {
            temperature > maxTemperature -> maxTemperature.toFloat()
            temperature < minTemperature -> minTemperature.toFloat()
            else -> temperature
        }
    }


    /**
     * The view does not fetch data itself. It updates the range label, then passes the period,
     * bounds, the three selections and the device to the host, which is expected to answer through
     * setRecords.
     */
    fun loadData(startDate: Date, endDate: Date) {
        Logger.error("loadData：startTime:" + DateUtils.formatWithPattern(
            startDate.time, "yyyy-MM-dd HH:mm:ss"
        ) + ",endTime:" + DateUtils.formatWithPattern(endDate.time, "yyyy-MM-dd HH:mm:ss"))
        updateDateLabel(startDate, endDate)
        dataCallback?.onRangeSelected(
            timePeriod, ChartTimeRange(startDate.time, endDate.time),
            selectDayTime, selectWeekTime, selectMonthTime, deviceId
        )
    }

    /**
     * Shifts the current period's selection in the given direction, snaps it to that period's
     * start and end, and stores the start back. Repeated arrow taps therefore step from a period
     * boundary.
     */
    private fun setChartTime(check: ShiftDirection) {
        if (timePeriod == TimePeriod.DAY) {
            val d: Date = dateUtils.shiftDay(check, Date(selectDayTime))
            this.startDate = dateUtils.startOfDay(d)
            this.endDate = dateUtils.endOfDay(d)
            selectDayTime = startDate.time
        } else if (timePeriod == TimePeriod.WEEK) {
            val d = dateUtils.shiftWeek(check, Date(selectWeekTime))
            this.startDate = dateUtils.startOfWeek(d)
            this.endDate = dateUtils.endOfWeek(d)
            selectWeekTime = startDate.time
        } else {
            val d = dateUtils.shiftMonth(check, Date(selectMonthTime))
            this.startDate = dateUtils.startOfMonth(d)
            this.endDate = dateUtils.endOfMonth(d)
            selectMonthTime = startDate.time
        }
        // The next arrow is hidden while the range ends after now. INVISIBLE keeps its layout
        // space, so the label does not move.
        if (this.endDate.after(Date())) {
            binding?.ivRightNext?.visibility = INVISIBLE
        } else {
            binding?.ivRightNext?.visibility = VISIBLE
        }
        loadData(startDate, endDate)
    }


    /**
     * Only entries whose data holds a DtTempRecordBean update the readout; refreshChart attaches
     * the record to every entry it builds.
     */
    override fun onValueSelected(
        e: Entry?, h: Highlight?
    ) {
        val x = e?.x
        val y = e?.y
        val hx = h?.x
        val hy = h?.y
        Logger.error("onValueSelected:x:$x,y:$y, high x:$hx,y:$hy")
        //根据x点获取数据
        val time = e?.x ?: -1f
        val data = e?.data?.toString()
        Logger.error("onValueSelected:x:$data")
        // -1 marks a null entry, so a null selection leaves the readout unchanged.
        if (time != -1f) {
            val data = e?.data
            if (data is DtTempRecordBean) {
                updateTemperatureDisplay(data.bodyTemperature, data.timestamp)
            }
        }
    }

    /**
     * Expects a temperature already in the display unit. Both bounds are inclusive and low is
     * tested first, so a value equal to the low alarm gets the low color even if the thresholds
     * overlap.
     */
    fun levelColor(bodyTemperature: Float): Int {
        return when {
            bodyTemperature <= toDisplayTemperature(lowAlarmTemp) -> R.color.temperature_low_color
            bodyTemperature >= toDisplayTemperature(highAlarmTemp) -> R.color.temperature_high_color
            else -> R.color.temperature_normal_color
        }
    }

    /**
     * Passing 0 for both value and time makes updateTemperatureDisplay show "--" in the neutral
     * color.
     */
    override fun onNothingSelected() {
        Logger.error("onNothingSelected")
        updateTemperatureDisplay(
            0f, 0
        )
    }

    /**
     * The value is in the stored unit, and 0 means no reading. The color comes from converting the
     * value and comparing it in display units through levelColor.
     */
    fun updateTemperatureDisplay(value: Float, timestamp: Long) {
        binding?.tvTemperatureValue?.text = String.format("%s", if (value == 0f) "--" else {
            toDisplayTemperature(value)
        })

        if (value == 0f) {
            binding?.tvTemperatureValue?.setTextColor(resources.getColor(R.color.text_color_333333))
            binding?.tvTemperatureUnit?.setTextColor(resources.getColor(R.color.text_color_333333))
        } else {
            binding?.tvTemperatureValue?.setTextColor(resources.getColor(levelColor(toDisplayTemperature(value))))
            binding?.tvTemperatureUnit?.setTextColor(resources.getColor(levelColor(toDisplayTemperature(value))))
        }

        binding?.tvTemperatureUnit?.text = temperatureUnit.unit
        // Day mode shows the time of day because a day's points differ only by time; other periods
        // show month and day.
        if (timestamp == 0L) {
            binding?.tvCurrentTime?.text = "--"
        } else {
            if (timePeriod == TimePeriod.DAY) {
                binding?.tvCurrentTime?.text = DateUtils.formatWithPattern(timestamp, "HH:mm:ss")
            } else {
                binding?.tvCurrentTime?.text = DateUtils.formatWithPattern(timestamp, "MM/dd")
            }
        }
    }

    /**
     * Only day mode shows the calendar icon, matching onClick, where tapping the label does
     * something only in day mode.
     */
    fun updateDateLabel(
        startDate: Date, endDate: Date
    ) {
        if (timePeriod == TimePeriod.DAY) {
            binding?.tvSelectTime?.text = DateUtils.format2(startDate, "yyyy-MM-dd")
            binding?.tvSelectTime?.setCompoundDrawables(null, null, dateIcon, null)
        } else if (timePeriod == TimePeriod.WEEK) {
            binding?.tvSelectTime?.text = String.format(
                "%s ~ %s",
                DateUtils.format2(startDate, "yyyy-MM-dd"),
                DateUtils.format2(endDate, "yyyy-MM-dd")
            )
            binding?.tvSelectTime?.setCompoundDrawables(null, null, null, null)
        } else {
            binding?.tvSelectTime?.text = DateUtils.format2(startDate, "yyyy-MM")
            binding?.tvSelectTime?.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * An unknown id keeps the previous period but still reloads the current range through
     * setChartTime.
     */
    fun checkTimeRange(checkedId: Int) {
        Logger.error("checkTimeRange:" + checkedId)
        when (checkedId) {
            R.id.rb_time_day -> {
                timePeriod = TimePeriod.DAY
            }

            R.id.rb_time_month -> {
                timePeriod = TimePeriod.MONTH
            }

            R.id.rb_time_week -> {
                timePeriod = TimePeriod.WEEK
            }
        }
        setChartTime(ShiftDirection.None)
    }

    /**
     * lastCheckedId is updated only after the reload, and a repeat of the same id does nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (lastCheckedId == checkedId) {
            return
        }
        checkTimeRange(checkedId)
        lastCheckedId = checkedId
    }

    fun setOnLoadBloodPressureDataCallback(callback: ChartCallback) {
        this.dataCallback = callback
    }

    /**
     * The left arrow passes ShiftDirection.UP and the right arrow passes Down to setChartTime; the
     * label tap reports the selected day so the host can offer a date choice.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_select_time -> {
                if (timePeriod == TimePeriod.DAY) {
                    dataCallback?.onTimeChanged(selectDayTime)
                }
            }

            R.id.cl_blood_record -> {
                dataCallback?.onReset()
            }

            R.id.iv_left_back -> {
                setChartTime(
                    ShiftDirection.UP
                )
            }

            R.id.iv_right_next -> {
                setChartTime(
                    ShiftDirection.Down
                )
            }
        }
    }

    /**
     * Average and max show "--" unless positive, and missing statistics count as 0 everywhere
     * below. The unit labels are set each time so they follow setTempUnit.
     */
    fun updateStatistics() {
        if (statistics != null) {
            if (statistics!!.temperatureAvg > 0) {
                binding?.tvAvgTemperature?.text =
                    toDisplayTemperature(statistics!!.temperatureAvg).toString()
            } else {
                binding?.tvAvgTemperature?.text = "--"
            }
            if (statistics!!.maxHighForADay > 0) {
                binding?.tvOneHoursMaxHigh?.text =
                    toDisplayTemperature(statistics!!.maxHighForADay).toString()
            } else {
                binding?.tvOneHoursMaxHigh?.text = "--"
            }
        } else {
            binding?.tvAvgTemperature?.text = "--"
            binding?.tvOneHoursMaxHigh?.text = "--"
        }
        binding?.tvAvgTemperatureUnit?.text = temperatureUnit.unit
        binding?.tvOneHoursMaxHighUnit?.text = temperatureUnit.unit

        binding?.tvTemperatureHighCount?.text = resources.getString(
            R.string.bp_count, statistics?.highLevelCount ?: 0
        )
        binding?.tvTemperatureHighPercentage?.text = formatPercent(
            statistics?.highLevelCount ?: 0
        ) + "%"
        binding?.tvTemperatureLowCount?.text = resources.getString(
            R.string.bp_count, statistics?.lowLevelCount ?: 0
        )
        binding?.tvTemperatureLowPercentage?.text = formatPercent(
            statistics?.lowLevelCount ?: 0
        ) + "%"
        binding?.tvTemperatureNormalCount?.text = resources.getString(
            R.string.bp_count, statistics?.normalLevelCount ?: 0
        )
        binding?.tvTemperatureNormalPercentage?.text = formatPercent(
            statistics?.normalLevelCount ?: 0
        ) + "%"
        TemperatureLevel.values()
        val list = ArrayList<PieLevelBean>()
        // The ratios are parsed back from one-decimal strings, so the pie uses the same rounded
        // percentages as the text, for example 37.5.
        val highRatio = formatPercent(statistics?.highLevelCount ?: 0).toFloat()
        val lowRatio = formatPercent(statistics?.lowLevelCount ?: 0).toFloat()
        val normalRatio = formatPercent(statistics?.normalLevelCount ?: 0).toFloat()
        list.add(PieLevelBean(highRatio, resources.getColor(R.color.temperature_high_color), ""))
        list.add(PieLevelBean(lowRatio, resources.getColor(R.color.temperature_low_color), ""))
        list.add(
            PieLevelBean(
                normalRatio, resources.getColor(R.color.temperature_normal_color), ""
            )
        )
        // If all three ratios are 0, a grey 100 slice is added so the pie still draws a full
        // circle.
        val total = highRatio + 0f + lowRatio + normalRatio
        if (total == 0f) {
            list.add(PieLevelBean(100f, resources.getColor(R.color.grey_line_color), ""))
        }
        binding?.bpLevelPie?.setShowPieData(list)
    }

    /**
     * Locale.US keeps '.' as the decimal mark, which the toFloat() calls in updateStatistics rely
     * on. For example, 3 of 8 gives "37.5"; a zero total returns "0.0" and avoids dividing by
     * zero.
     */
    fun formatPercent(levelCount: Int): String {
        if (statistics != null && statistics?.getLevelTotalCount() != 0) {
            return String.format(
                Locale.US, "%.1f", levelCount / statistics!!.getLevelTotalCount().toFloat() * 100
            )
        }
        return String.format(Locale.US, "%.1f", 0.0)
    }

    fun buildSampleEntries() {
        val values = listOf(
            Entry(100f, 26.73f),
            Entry(200f, 36.65f),
            Entry(300f, 34.24f),
            Entry(400f, 29.73f),

            Entry(800f, 32.22f),
            Entry(1000f, 37.19f),
            Entry(1200f, 38.06f),
            Entry(1401f, 34.38f),
            Entry(1602f, 39.34f),
            Entry(1803f, 36.42f),
            Entry(4040f, 36.81f),
        )
        val time = 1733895293000L
        val rawPoints = values.mapIndexed { i, e ->
            if (e.y < highAlarmTemp) e.y
            DtTempRecordBean(
                id = i.toLong(),
                userId = "",
                bodyTemperature = e.y,
                timestamp = time + e.x.toInt() * 1000L
            )
        }
    }

    /**
     * A threshold of 0 is shown as "--". The chart's limit lines and level colors pick up the new
     * values only on the next refreshChart or readout update.
     */
    fun setAlarmTemperatures(
        highAlarmTemperature: Float,
        lowAlarmTemperature: Float
    ) {
        this.highAlarmTemp = highAlarmTemperature
        this.lowAlarmTemp = lowAlarmTemperature
        binding?.tvHighTempAlarmValue?.text =
            context.resources.getString(
                R.string.high_temp_alarm_value,
                if (highAlarmTemperature == 0f) {
                    "--"
                } else {
                    "${
                        TemperatureFormatter.formatTemperature(
                            temperatureUnit.type,
                            highAlarmTemp
                        )
                    }${temperatureUnit.unit}"
                }
            )
        binding?.tvLowTempAlarmValue?.text = context.resources.getString(
            R.string.low_temp_alarm_value,
            if (lowAlarmTemperature == 0f) {
                "--"
            } else {
                "${
                    TemperatureFormatter.formatTemperature(
                        temperatureUnit.type,
                        lowAlarmTemp
                    )
                }${temperatureUnit.unit}"

            }
        )
    }

    /**
     * Only stores the unit; callers must refresh records, statistics and alarm labels to show it.
     */
    fun setTempUnit(tempUnit: TemperatureUnit) {
        this.temperatureUnit = tempUnit
    }

    fun getSelectTime(timePeriodEnum: TimePeriod): Long {
        if (timePeriodEnum == TimePeriod.DAY) {
            return selectDayTime
        } else if (timePeriodEnum == TimePeriod.WEEK) {
            return selectWeekTime
        } else {
            return selectMonthTime
        }
    }

    /**
     * Applies a selection restored by the host and reloads only if the device, period or any of
     * the three times differs. The fields are set before any reload so setChartTime uses the new
     * times.
     */
    fun setTimes(
        timePeriodEnum: TimePeriod,
        selectDayTime: Long,
        selectWeekTime: Long,
        selectMonthTime: Long,
        deviceId: String
    ) {
        val deviceChanged = this.deviceId != deviceId
        this.deviceId = deviceId
        Logger.error(
            "setTimes:timePeriodEnum:${timePeriodEnum.name}," + "selectDayTime:${selectDayTime}," +
                    "selectWeekTime:${selectWeekTime}," + "selectMonthTime:${selectMonthTime}"
        )
        // 有时间变化去重新获取数据, or a device change
        if (deviceChanged || this.timePeriod != timePeriodEnum || this.selectDayTime != selectDayTime || this.selectWeekTime != selectWeekTime || this.selectMonthTime != selectMonthTime) {
            // 获取数据
            Logger.error("setTimes:update：" + binding + ",lastCheckId:" + lastCheckedId)
            this.timePeriod = timePeriodEnum
            this.selectDayTime = selectDayTime
            this.selectWeekTime = selectWeekTime
            this.selectMonthTime = selectMonthTime
            // RadioGroup.check on the id that is already checked fires no change event, so that
            // case calls setChartTime directly. Otherwise check() leads through onCheckedChanged
            // and checkTimeRange to the same reload.
            if (timePeriodEnum == TimePeriod.DAY) {
                if (lastCheckedId == R.id.rb_time_day) {
                    setChartTime(ShiftDirection.None)
                } else {
                    binding?.rgChartTime?.check(R.id.rb_time_day)
                }
            } else if (timePeriodEnum == TimePeriod.WEEK) {
                if (lastCheckedId == R.id.rb_time_week) {
                    setChartTime(ShiftDirection.None)
                } else {
                    binding?.rgChartTime?.check(R.id.rb_time_week)
                }
            } else if (timePeriodEnum == TimePeriod.MONTH) {
                if (lastCheckedId == R.id.rb_time_month) {
                    setChartTime(ShiftDirection.None)
                } else {
                    binding?.rgChartTime?.check(R.id.rb_time_month)
                }
            }
        }
    }

    /**
     * Converts from the stored unit to the unit chosen by setTempUnit through
     * TemperatureFormatter.
     */
    fun toDisplayTemperature(temperature: Float): Float {
        return TemperatureFormatter.convertTemperature(temperatureUnit.type, temperature)
    }

    /**
     * 刷新图表数据
     */
    fun refreshChart() {
        val entries = ArrayList<Entry>()
        var firstDate: Long = 0
        val startTime = System.currentTimeMillis()
        // mapIndexed is used only for its side effects of filling entries and capturing firstDate.
        records.mapIndexed { index, record ->
            if (index == 0) {
                firstDate = record.timestamp
            }
            val second: Float = if (timePeriod == TimePeriod.DAY) {
                record.timestamp.secondsSince(firstDate)
            } else {
                0f
            }
            // The value is clamped in the stored unit before conversion, so the 0–100 bounds do
            // not depend on the display unit.
            val r = Entry(second, toDisplayTemperature(clampTemperature(record.bodyTemperature)))
            r.data = record
            entries.add(
                r
            )
        }
        Logger.debug("mapIndexed:" + (System.currentTimeMillis() - startTime))

        // Set before the entries reach the chart, so axis labels drawn from them use this origin.
        this.firstTimestamp = firstDate
        val startTime2 = System.currentTimeMillis()
        binding?.bpChartView?.setLowEntries(entries)
        Logger.debug("loadData:" + (System.currentTimeMillis() - startTime2))

        // 查找数据的最后一个点显示tip并显示选中线
        val lineData = binding?.bpChartView?.lineData
        // highlightValue(x, index) notifies the selection listener, so onValueSelected fills the
        // readout with the latest record. highlightValue(null, true) leads to onNothingSelected
        // and shows "--" when there is no data.
        if (highlightLatest && lineData != null && lineData.dataSetCount > 0 && lineData.getDataSetByIndex(0).entryCount > 0) {
            val first = lineData.getDataSetByIndex(0)
            val lastEntry = first.getEntryForIndex(first.entryCount - 1)
            binding?.bpChartView?.highlightValue(
                lastEntry.x, 0
            )
        } else {
            binding?.bpChartView?.highlightValue(null, true)
        }
        binding?.bpChartView?.refreshRightAxis()
        // 添加低温/高温报警阈值线
        val lowThreshold = toDisplayTemperature(lowAlarmTemp)
        val highThreshold = toDisplayTemperature(highAlarmTemp)
        binding?.bpChartView?.addLimitLine(
            lowThreshold, lowThreshold.toString(), R.color.temperature_low_color,
            LimitLine.LimitLabelPosition.RIGHT_TOP
        )
        binding?.bpChartView?.addLimitLine(
            highThreshold, highThreshold.toString(), R.color.temperature_high_color,
            LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        )
    }

    /**
     * Converts a millisecond difference to seconds: 1500 ms gives 1.5.
     */
    fun Long.secondsSince(dest: Long): Float {
        return (this - dest).toFloat() / 1000
    }

}
