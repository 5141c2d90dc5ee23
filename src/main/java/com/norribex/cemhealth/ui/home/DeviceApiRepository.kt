/*
 * Fetches a user's device list from the remote service by delegating to the injected ApiService,
 * and returns its BaseResult wrapper as is.
 */
package com.norribex.cemhealth.ui.home

import javax.inject.Inject
import com.norribex.core.http.BaseResult
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.core.base.repository.IRemoteDataSource
import com.norribex.core.data.http.ApiService

class DeviceApiRepository @Inject constructor(val apiService: ApiService) : IRemoteDataSource {
    suspend fun fetchDevices(targetUserId: String): BaseResult<MutableList<DeviceBean>> {
        return apiService.getDevices(targetUserId)
    }
}
