package com.norribex.cemhealth.ui.home

import javax.inject.Inject
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.DeviceBean
import repository.DeviceInfoRepository

class DeviceRepository @Inject constructor(val database: HealthRoomDatabase) : DeviceInfoRepository {
    /**
     * Room lookup by user id; the returned list may hold null entries.
     */
    override suspend fun getUserAllDevices(selectedUserId: String): MutableList<DeviceBean?> {
        return database.deviceDao().getUserAllDevice(selectedUserId)
    }

    override suspend fun insertDevices2(devices: MutableList<DeviceBean?>) {
        database.deviceDao().insertDevices(devices)
    }

    /**
     * Deletes every device row stored under that user id.
     */
    override suspend fun deleteAllDevicesByUserId(mainUserId: String) {
        database.deviceDao().deleteAllDeviceByUserId(mainUserId)
    }
}
