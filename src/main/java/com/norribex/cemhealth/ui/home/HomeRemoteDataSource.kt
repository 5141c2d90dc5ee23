/*
 * Passes the pid straight to the injected ApiService's device-list call and returns its BaseResult
 * unchanged, with no caching or error handling here.
 */
package com.norribex.cemhealth.ui.home

import com.norribex.core.base.repository.IRemoteDataSource
import com.norribex.core.bean.DeviceBean
import com.norribex.core.data.http.ApiService
import com.norribex.core.http.BaseResult
import javax.inject.Inject

class HomeRemoteDataSource @Inject constructor(
    private val apiService: ApiService
) : IRemoteDataSource {
    /**
     * 获取设备列表
     */
    suspend fun getRemoteDeviceList(pid:String):BaseResult<List<DeviceBean>> = apiService.getDeviceList(pid)
}
