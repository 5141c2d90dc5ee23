/*
 * Reads, inserts and deletes a user's device rows through the device DAO of the Room database.
 */
package com.norribex.cemhealth.ui.home

import javax.inject.Inject
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.core.base.repository.ILocalDataSource

class DeviceRepository @Inject constructor(val database: HealthRoomDatabase) : ILocalDataSource {
    suspend fun getUserAllDevices(selectedUserId: String): List<DeviceBean> {
        // A null result from the DAO becomes an empty list, so callers never receive null.
        return database.deviceDao().getUserAllDevice(selectedUserId).orEmpty()
    }

    suspend fun insertDevices2(devices: List<DeviceBean>) {
        database.deviceDao().insertDevices(devices)
    }

    suspend fun deleteAllDevicesByUserId(mainUserId: String) {
        database.deviceDao().deleteAllDeviceByUserId(mainUserId)
    }
}
