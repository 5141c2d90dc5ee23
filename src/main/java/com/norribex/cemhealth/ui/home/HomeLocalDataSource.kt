/*
 * Wraps the device DAO of the injected Room database so callers can read, clear and store one
 * user's devices; a null list from the DAO comes back as an empty list.
 */
package com.norribex.cemhealth.ui.home

import com.norribex.core.base.repository.ILocalDataSource
import com.norribex.core.bean.DeviceBean
import com.norribex.core.data.db.HealthRoomDatabase
import javax.inject.Inject

class HomeLocalDataSource @Inject constructor(val database: HealthRoomDatabase) :ILocalDataSource {

    /**
     * 获取本地所有设备
     */
    suspend fun getLocalDeviceList(userId:String):List<DeviceBean> = database.deviceDao().getUserAllDevice(userId).orEmpty()

    /**
     * 删除本地所有的设备
     * @param userId 用户id
     */
    suspend fun deleteDevices(userId: String){
        database.deviceDao().deleteAllDeviceByUserId(userId)
    }

    /**
     * 插入到数据库
     * @param devices
     */
    suspend fun insertDevices(devices:List<DeviceBean>) {
        // Writes the whole list in one DAO call; rows that clash with existing ones follow the
        // DAO's own insert rule.
        database.deviceDao().insertDevices(devices)
    }

}
