/*
 * Summarizes blood pressure readings as averages plus a count for each level, from severe
 * hypertension down to low blood pressure.
 */
package com.norribex.cemhealth.bean

data class HomeBpStatisticsBean(
    val highPressureAvg: Float,
    val lowPressureAvg: Float,
    val heartRateAvg: Float,
    val severeLevelCount: Int, //严重高血压
    val moderateLevelCount: Int, //中度高血压
    val mildLevelCount: Int, //轻度高血压
    val normalHighLevelCount: Int, //正常高值血压
    val normalLevelCount: Int, //正常血压
    val normalLowLevelCount: Int, //正常低值血压
    val lowLevelCount: Int, //低血压
) {

    /**
     * Recomputed on every read as the sum of all seven level counts; for example, counts of 1, 2,
     * 0, 3, 4, 0 and 0 give 10.
     */
    val levelTotalCount: Int
        get() = severeLevelCount + moderateLevelCount + mildLevelCount + normalHighLevelCount + normalLevelCount + normalLowLevelCount + lowLevelCount
}
