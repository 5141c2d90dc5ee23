/*
 * Joins a remote device API and a local device store: the remote path wraps the API response in a
 * Results value, while the local methods read, save or clear a user's stored devices directly.
 */
package com.norribex.cemhealth.ui.home

import com.norribex.core.base.repository.BaseRepositoryBoth
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.DeviceBean
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class HomeRepository @Inject constructor(
    remoteDataSource: DeviceApiRepository,
    localDataSource: DeviceRepository
) : BaseRepositoryBoth<DeviceApiRepository, DeviceRepository>(remoteDataSource, localDataSource) {
    // 获取远程设备信息
    suspend fun getRemoteDeviceList(userId: String): Results<List<DeviceBean>> {
        val response = remoteDataSource.fetchDevices(userId)
        // Map the API response to a success or failure result
        return try {
            val code = response.code()
            response.msg()
            if (response.isSuccess()) {
                // A successful response without data still yields success with an empty list, so
                // callers need no null check.
                if (response.data() == null) {
                    Results.success(emptyList<DeviceBean>())
                } else {
                    Results.success(response.data)
                }
            } else {
                // A non-success response becomes an ApiError carrying the response code and the
                // message that ErrorApi.valueOf2 finds for it.
                Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
            }
        } catch (e: Exception) {
            // Exceptions raised while reading the response are handed to ExceptionHandle, which
            // turns them into the returned result.
            ExceptionHandle.handleException(e)
        }
    }

    // 获取本地设备信息
    suspend fun getLocalDeviceList(userId: String): List<DeviceBean> {
        return localDataSource.getUserAllDevices(userId)
    }

    suspend fun saveDeviceList( deviceList: List<DeviceBean>) {
        localDataSource.insertDevices2(deviceList)
    }
    suspend fun clearDeviceList( userId: String) {
        localDataSource.deleteAllDevicesByUserId(userId)
    }
}
