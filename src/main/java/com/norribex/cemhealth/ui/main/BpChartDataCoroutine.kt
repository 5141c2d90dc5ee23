/*
 * Loads blood-pressure chart points for the selected user and device and emits them, paired with
 * range statistics, on model.bpStatisticsFlow. Day views use raw records, while week and month
 * views get one averaged record per date.
 */
package com.norribex.cemhealth.ui.main

import holder.UploadStatusHolder

import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.tools.DateUtils2
import com.norribex.dblibrary.bean.BloodPressureAvgBean
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import java.util.Date

class BpChartDataCoroutine(
        private val model: MainViewModel,
        private val timePeriod : UploadStatusHolder.TimePeriod,
        private val chartTimeRange : ChartTimeRange,

) {
    suspend operator fun invoke(){
        val userId = model.appInfoRepository.getUserId()
        val deviceId = model.appInfoRepository.getSelectDeviceId()
        val records = when (timePeriod) {
            UploadStatusHolder.TimePeriod.DAY -> {
                model.repository.getBloodPressureRecordList(userId, deviceId, chartTimeRange).orEmpty()
            }
            UploadStatusHolder.TimePeriod.WEEK,
            UploadStatusHolder.TimePeriod.MONTH -> {
                val dates = DateUtils2.getInstance().collectDates(timePeriod, Date(chartTimeRange.startTime), null)
                dates.map { date ->
                    val start = DateUtils2.getInstance().startOfDay(date)
                    val end = DateUtils2.getInstance().endOfDay(date)
                    // Each date is queried from the start to the end of that day, and a null
                    // average falls back to a default bean.
                    val avg = model.repository.getBloodPressureAverage(userId, deviceId,ChartTimeRange(start.time,end.time)) ?: BloodPressureAvgBean()
                    // Averages are truncated by toInt, so a high average of 0.6 becomes 0 and the
                    // filter below drops that day.
                    BloodPressureRecordBean(
                        0L,
                        userId,
                        deviceId,
                        timestamp = start.time,
                        highPressure = avg.highPressure.toInt(),
                        lowPressure = avg.lowPressure.toInt(),
                        heartRate = avg.heartRate.toInt()
                    )

                }.filter { it.highPressure != 0 && it.lowPressure != 0 }
            }
            else -> ArrayList<BloodPressureRecordBean>()
        }


        // Statistics cover the whole chart range and are still emitted when records is empty, as
        // with periods other than day, week or month.
        val statistics = model.getStatisticsInfo(userId,deviceId,chartTimeRange)
        val newChartData = Pair(records,statistics)
        model.bpStatisticsFlow.emit(newChartData)

    }
}
