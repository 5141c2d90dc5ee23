/*
 * Holds one device's temperature records, optional statistics and the chosen period; the day, week
 * and month selection times default to the moment of construction.
 */
package com.norribex.cemhealth.bean

import holder.UploadStatusHolder.TimePeriod
import com.norribex.dblibrary.bean.DtTempRecordBean

data class HomeDtBean(
    var deviceId: String = "",
    var record: List<DtTempRecordBean> = emptyList(),
    var homeDtStatisticsBean: HomeDtStatisticsBean? = null,
    var timePeriodEnum: TimePeriod = TimePeriod.DAY,
    var selectDayTime: Long = System.currentTimeMillis(),
    var selectWeekTime: Long = System.currentTimeMillis(),
    var selectMonthTime: Long = System.currentTimeMillis(),
) : RecordData
