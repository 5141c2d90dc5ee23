/*
 * Handles a device list result by tagging each device with the user id, storing the list through
 * the repository, then reading it back and emitting it on deviceListFlow.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.DeviceBean
import kotlinx.coroutines.CoroutineScope

internal class DeviceListCoroutine(
    private val result: Results<List<DeviceBean>>,
    private val model: MainViewModel,
    private val userId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The result must be Results.Success, or this cast throws.
        val list = (result as Results.Success<List<DeviceBean>>).data
        list.forEach {
            it.userId = userId
        }
        list.let {
            // 插入数据到数据库
            result.data.let { it1 ->
                model.repository.insertDevices(userId, it1)
            }

        }
        // The list read back from the database is emitted, and a null read becomes an empty list.
        model.repository.getLocalDeviceList(userId).orEmpty().let {
            model.deviceListFlow.emit(it)
        }
    }
}
