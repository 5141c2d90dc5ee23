/*
 * Reads and deletes one user's locally stored device records through the Room database's device
 * DAOs, giving the device screen a live device stream and a local delete.
 */
package com.norribex.cemhealth.ui.device.info

import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.DeviceBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import com.norribex.core.base.repository.ILocalDataSource

class DeviceInfoLocalDataSource @Inject constructor(
    val database: HealthRoomDatabase,
) : ILocalDataSource {

    /**
     * filterNotNull drops null emissions, so the flow emits only while a row for this user and MAC
     * exists.
     */
    fun observeDeviceByMac(userId: String, mac: String): Flow<DeviceBean> = database.deviceDao().getDeviceFlowByMac(userId, mac).filterNotNull()

    /**
     * Removes the device row first and then its sync record, both keyed by the same user and
     * device id.
     */
    suspend fun deleteLocalDevice(userId: String, deviceId: String) {
        database.deviceDao().deleteDevice(userId, deviceId)
        database.dtDeviceSyncDao().deleteDtDeviceSyncInfo(userId, deviceId)
    }
}
