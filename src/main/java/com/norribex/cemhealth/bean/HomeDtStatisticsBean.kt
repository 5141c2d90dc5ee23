/*
 * Carries computed temperature statistics for one device and chart range; the alarm thresholds
 * default to zero.
 */
package com.norribex.cemhealth.bean

import holder.UploadStatusHolder.TemperatureUnit

data class HomeDtStatisticsBean(
    var tempUnit: TemperatureUnit = TemperatureUnit.C,
    var highAlarmTemperature: Float = 0F,
    var lowAlarmTemperature: Float = 0F,
    val temperatureAvg: Float,
    val maxHighForADay: Float,
    val highLevelCount: Int,
    val lowLevelCount: Int,
    val normalLevelCount: Int,
    var chartTimeRange: ChartTimeRange,
    var deviceId: String,
) {
    /**
     * Sums the three level counts, so 2 high, 1 low and 5 normal give 8.
     */
    fun getLevelTotalCount(): Int {
        return normalLevelCount + highLevelCount + lowLevelCount
    }
}
