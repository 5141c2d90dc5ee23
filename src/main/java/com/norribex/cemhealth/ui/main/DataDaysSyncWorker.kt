/*
 * Loads one device's records day by day and reports progress on the view model's deleteState flow
 * as (deviceId, success) pairs. Day timestamps older than the shared sync time are dropped, and
 * the rest are queried newest first. A device that matches neither the DT nor the ECG pid check
 * queries and reports nothing. An exception anywhere in run logs its message and reports false.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.device.tools.DevicePidMatcher
import kotlin.jvm.internal.Ref
import app.logging.Logger

/**
 * Loads the records of every day not older than the device's sync time and reports the result per device.
 */
class DataDaysSyncWorker(
    private val data: List<Long>,
    private val deviceId: String,
    private val model: MainViewModel,
    private val deviceSyncTime: Ref.LongRef,
) {

    suspend fun run() {
        try {
            // The sort here only orders the filtered list; for example, days [3,1,2] with sync
            // time 2 keep [2,3].
            val timeArray = data.sorted().filter { it >= deviceSyncTime.element }
            val device = DeviceInfoTools.getDeviceById(deviceId)
            val pid = device?.pid ?: ""
            if (timeArray.isEmpty()) {
                model.deleteState.emit(deviceId to true)
            } else {
                // One day minus one second
                val todayTime = 24 * 60 * 60 * 1000L - 1000
                timeArray.sortedDescending().forEachIndexed { index, time ->
                    when {
                        DevicePidMatcher.isDtDevice(pid) -> {
                            model.getDTDataRecordList(deviceId, time, time + todayTime)
                            if (index == 0) {
                                model.deleteState.emit(deviceId to true)
                            }
                        }

                        DevicePidMatcher.isEcgDevice(pid) -> {
                            model.getEcgDataRecordList(deviceId, time, time + todayTime)
                            // With three days, an ECG device reports at indexes 0 and 2; with a
                            // single day it reports once.
                            if (index == 0 || index == timeArray.size - 1) {
                                model.deleteState.emit(deviceId to true)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error("getDataList Error:${e.message}")
            model.deleteState.emit(deviceId to false)
        }
    }

}
