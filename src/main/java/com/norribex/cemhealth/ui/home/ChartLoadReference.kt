/*
 * Forwards a chart load request to the HomeFragment it holds, passing the period, time range,
 * target timestamp, timezone offset, chart type and device id unchanged to loadChartData.
 */
package com.norribex.cemhealth.ui.home

import com.norribex.cemhealth.bean.ChartTimeRange
import holder.UploadStatusHolder.TimePeriod as TimePeriodEnum

internal class ChartLoadReference(private val receiver: HomeFragment) {
    fun loadChart(
        period: TimePeriodEnum,
        chartTimeRange: ChartTimeRange,
        targetTimestamp: Long,
        timezoneOffsetMillis: Long,
        chartType: Long,
        deviceId: String
    ) {
        receiver.loadChartData(
            period,
            chartTimeRange,
            targetTimestamp,
            timezoneOffsetMillis,
            chartType,
            deviceId
        )
    }

}
