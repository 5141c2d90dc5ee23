/*
 * Returns the days that have records for a device within the chart range, choosing the data source
 * by the device's pid. If isBpDevice matches, the repository is queried; if isDtDevice matches,
 * DBTools is queried; any other pid gets an empty list.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.device.tools.DevicePidMatcher
import kotlinx.coroutines.CoroutineScope

internal class SelectDataDaysCoroutine(
    private val deviceId: String,
    private val model: MainViewModel,
    private val userId: String,
    private val chartTimeRange: ChartTimeRange,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<String> {
        val device = DeviceInfoTools.getDeviceById(deviceId)
        val pid = device?.pid ?: ""
        return when {
            // This check comes first, so a pid that both matchers accept is sent to the
            // repository.
            DevicePidMatcher.isBpDevice(pid) -> {
                model.repository
                    .getRecordDateRange(
                        userId,
                        deviceId,
                        chartTimeRange.startTime,
                        chartTimeRange.endTime
                    )
            }

            DevicePidMatcher.isDtDevice(pid) -> {
                // A null result from DBTools becomes an empty list.
                DBTools.getRecordDays2(
                    userId, deviceId, chartTimeRange.startTime,
                    chartTimeRange.endTime
                ).orEmpty()
            }

            else -> {
                mutableListOf()
            }
        }
    }
}
