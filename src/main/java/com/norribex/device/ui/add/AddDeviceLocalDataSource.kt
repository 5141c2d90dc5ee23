/*
 * Keeps the local side of adding a device: after a successful bind it writes a device record
 * through DeviceDao, and it reads a user's stored devices back.
 */
package com.norribex.device.ui.add

import com.norribex.core.bean.AddDeviceBean
import com.norribex.core.bean.AddDeviceResultBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.dao.DeviceDao
import javax.inject.Inject
import com.norribex.core.base.repository.ILocalDataSource

class AddDeviceLocalDataSource @Inject constructor (
    val deviceDao: DeviceDao
): ILocalDataSource {

    /**
     * Joins the request's name, mac, pid, vid, sn and type with the deviceId and deviceIotId from
     * the server result, and marks the record enabled. It reads the clock separately for bindTime
     * and latestTime.
     */
    suspend fun addDeviceRecord(userId:String,deviceData:AddDeviceBean,bean:AddDeviceResultBean){
        deviceDao.insertDevice(DeviceBean(
            deviceId = bean.deviceId,
            deviceName = deviceData.deviceName,
            deviceIotId = bean.deviceIotId,
            mac = deviceData.mac,
            pid = deviceData.pid,
            vid = deviceData.vid,
            sn = deviceData.sn,
            deviceType = deviceData.deviceType,
            userId = userId,
            bindTime = System.currentTimeMillis(),
            latestTime = System.currentTimeMillis(),
            enable = true
        ))
    }

    suspend fun loadUserDevices(userId: String):List<DeviceBean>{
        // A null from the DAO becomes an empty list, so callers never get null.
        return deviceDao.getUserAllDevice(userId) ?: emptyList()
    }
}
