/*
 * Carries one device's blood pressure records and optional statistics, along with the chosen time
 * period.
 */
package com.norribex.cemhealth.bean

import com.norribex.dblibrary.bean.BloodPressureRecordBean
import holder.UploadStatusHolder.TimePeriod

/**
 * Each omitted time defaults to the moment the bean is created, not the start of a day.
 */
data class HomeBpBean(
    var deviceId: String = "",
    var record: List<BloodPressureRecordBean> = emptyList(),
    var homeBpStatisticsBean: HomeBpStatisticsBean? = null,
    var timePeriodEnum: TimePeriod = TimePeriod.DAY,
    var selectDayTime: Long = System.currentTimeMillis(),
    var selectWeekTime: Long = System.currentTimeMillis(),
    var selectMonthTime: Long = System.currentTimeMillis(),
) : RecordData
