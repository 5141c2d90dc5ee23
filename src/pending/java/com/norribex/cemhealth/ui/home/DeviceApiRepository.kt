package com.norribex.cemhealth.ui.home

import javax.inject.Inject
import com.norribex.core.http.BaseResult
import com.norribex.dblibrary.bean.DeviceBean
import repository.FamilyDataSource
import com.norribex.core.data.http.ApiService

class DeviceApiRepository @Inject constructor(val apiService: ApiService) : FamilyDataSource {
    /**
     * Returns the API's BaseResult unchanged; callers must check it.
     */
    override suspend fun fetchDevices(targetUserId: String): BaseResult<MutableList<DeviceBean>> {
        return apiService.getDevices(targetUserId)
    }
}
