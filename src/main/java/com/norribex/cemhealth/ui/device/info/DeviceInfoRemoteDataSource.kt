/*
 * Sends a device deletion to the server API, wrapping the device id in a one-entry request map
 * under the key deviceId.
 */
package com.norribex.cemhealth.ui.device.info

import com.norribex.core.base.repository.IRemoteDataSource
import com.norribex.core.data.http.ApiService
import com.norribex.core.http.BaseResult
import javax.inject.Inject

class DeviceInfoRemoteDataSource @Inject constructor(
    val apiService: ApiService
) : IRemoteDataSource {

    /**
     * Suspends until the request returns; errors thrown by the call go up to the caller.
     */
    suspend fun requestDeleteDevice(deviceId: String): BaseResult<Boolean> =
        apiService.deleteDevice(mapOf("deviceId" to deviceId))
}
