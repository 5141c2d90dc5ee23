/*
 * Adds a newly received temperature record to the day chart when the cached records belong to the
 * current range, and otherwise reloads the chart. It runs on the IO dispatcher and emits the
 * records with their statistics on model.dtStatisticsFlow.
 */
package com.norribex.cemhealth.ui.main

import holder.UploadStatusHolder

import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.dblibrary.bean.DtTempRecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DtChartDataAddCoroutine(
    private val timePeriod: UploadStatusHolder.TimePeriod,
    private val model: MainViewModel,
    private val chartTimeRange: ChartTimeRange,
    private val dtTempRecordBean: DtTempRecordBean,
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // Week and month views ignore single new records.
        if(timePeriod != UploadStatusHolder.TimePeriod.DAY) return@withContext
        val dtRecords = model.dtTempRecords
        // 已有数据不为空，并且已有数据的时间在当前图表时间范围内
        if (dtRecords.size > 0 && dtRecords[0].timestamp >= chartTimeRange.startTime && dtRecords[0].timestamp <= chartTimeRange.endTime) {
            // This changes the model's shared list, so the record stays cached for later calls,
            // and toList then takes a snapshot to emit.
            dtRecords.add(dtTempRecordBean)
            val newDtRecords = dtRecords.toList()
            val userId = model.appInfoRepository.getUserId()
            val deviceId = model.appInfoRepository.getSelectDeviceId()
            val deviceBean = DeviceInfoTools.getDeviceById(deviceId)
            // An unknown device id gives an empty mac rather than null.
            val deviceMac = deviceBean?.mac ?: ""
            val statistics = model.getDtStatisticsInfo(userId, deviceMac, newDtRecords, chartTimeRange, deviceId)
            model.dtStatisticsFlow.emit(Pair(newDtRecords, statistics))
        }
        else{
            // 已有数据为空，或者已有数据的时间不在当前图表时间范围内，重新加载数据
            model.loadDtChartData(timePeriod, chartTimeRange)
        }
    }
}
