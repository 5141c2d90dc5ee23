/*
 * Joins the device API and the local device store for the device info screen. Deletion is split
 * into a server call and a local delete, and the local store's device flow is passed on unchanged.
 * deleteRemoteDevice turns the server's BaseResult into a Results value, and failure codes are
 * mapped through ErrorApi into an ApiError.
 */
package com.norribex.cemhealth.ui.device.info

import com.norribex.core.base.repository.BaseRepositoryBoth
import com.norribex.core.http.BaseResult
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.DeviceBean
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInfoRepository @Inject constructor(
    deviceInfoRemoteDataSource: DeviceInfoRemoteDataSource,
    deviceInfoLocalDataSource: DeviceInfoLocalDataSource
) : BaseRepositoryBoth<DeviceInfoRemoteDataSource, DeviceInfoLocalDataSource>
    (deviceInfoRemoteDataSource, deviceInfoLocalDataSource) {


    suspend fun deleteLocalDevice(userId: String, deviceId: String) {
        localDataSource.deleteLocalDevice(userId, deviceId)
    }
    suspend fun deleteRemoteDevice(deviceId: String): Results<Boolean> {
        // The request runs before the try, so an exception from the network call itself skips
        // ExceptionHandle and reaches the caller.
        val result: BaseResult<Boolean> = remoteDataSource.requestDeleteDevice(deviceId)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // No data returned: the successful delete is reported as true
                    Results.success(true)
                } else {
                    Results.success(result.data)
                }
            } else {
                // The error text comes from ErrorApi's lookup of the code, not from the server's
                // message.
                val api = ErrorApi.valueOf2(code)
                Results.failure(Errors.ApiError(code, api.message))
            }
        } catch (e: Exception) {
            ExceptionHandle.handleException(e)
        }
    }

    fun observeDeviceByMac(userId: String, mac: String): Flow<DeviceBean?> {
        return localDataSource.observeDeviceByMac(userId, mac)
    }
}
