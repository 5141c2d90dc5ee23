/*
 * Holds usage figures: days of use, total time and average time.
 */
package com.norribex.cemhealth.bean

data class HomeStatisticsBean(
    val useDays: Long,
    val useTotalTime: Long,
    val useAvgTime: Long,
) : RecordData
