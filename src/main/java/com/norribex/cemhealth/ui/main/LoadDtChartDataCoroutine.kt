/*
 * Computes statistics from the model's temperature records and emits the records and statistics as
 * a pair on dtStatisticsFlow. For the DAY period it first replaces model.dtTempRecords with
 * records read for the chart range, and other periods reuse whatever the list already holds. The
 * model's shared isRunning flag makes a call return at once while a load is in progress, and the
 * finally block clears the flag even if a step throws.
 */
package com.norribex.cemhealth.ui.main

import holder.UploadStatusHolder

import app.logging.Logger
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.DeviceInfoTools
import kotlinx.coroutines.CoroutineScope

internal class LoadDtChartDataCoroutine(
    private val model: MainViewModel,
    private val timePeriod: UploadStatusHolder.TimePeriod,
    private val chartTimeRange: ChartTimeRange,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (model.isRunning) {
            return
        }
        model.isRunning = true
        try {
        val userId = model.appInfoRepository.userId
        val deviceId = model.appInfoRepository.selectDeviceId
        // A device that is not found gives an empty MAC.
        var deviceMac = DeviceInfoTools.getDeviceById(deviceId)?.mac ?: ""
        if (timePeriod == UploadStatusHolder.TimePeriod.DAY) {
            // 日视图时重新加载温度记录
            var time = System.currentTimeMillis()
            val bpRecordList =
                DBTools.getDtRecordByUser(
                    userId,
                    deviceId,
                    chartTimeRange.startTime,
                    chartTimeRange.endTime
                )
            Logger.debug("getDtRecordByUser:${System.currentTimeMillis() - time}")
            model.dtTempRecords.clear()
            model.dtTempRecords.addAll(bpRecordList.orEmpty())
        }
        // The copy keeps later changes to the shared list out of the emitted data.
        val dataList = model.dtTempRecords.toList()
        val time = System.currentTimeMillis()
        val statistics =
            model.getDtStatisticsInfo(
                userId,
                deviceMac,
                dataList,
                chartTimeRange,
                deviceId
            )
        Logger.debug("getDtStatisticsInfo:${System.currentTimeMillis() - time}")
        model.dtStatisticsFlow.emit(Pair(dataList, statistics))
        } finally {
            model.isRunning = false
        }
    }

}
