/*
 * Remote side of adding a device: addDevice passes the request to UserApi unchanged and returns
 * its response.
 */
package com.norribex.device.ui.add

import api.UserApi
import com.norribex.core.bean.AddDeviceBean
import javax.inject.Inject
import com.norribex.core.base.repository.IRemoteDataSource

class AddDeviceRemoteDataSource @Inject constructor (
    val apiService: UserApi
): IRemoteDataSource {

    suspend fun addDevice(deviceData: AddDeviceBean) = apiService.addDevice(deviceData)

}
