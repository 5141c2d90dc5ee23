/*
 * Reads the blood pressure records for one app id and device from the Room database.
 */
package com.norribex.cemhealth.ui.record.bp

import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BloodPressureRecordBean

import com.norribex.core.base.repository.ILocalDataSource

import javax.inject.Inject

class BloodPressureLocalSource @Inject constructor(val database: HealthRoomDatabase) : ILocalDataSource {
    suspend fun fetchRecordList(appId: String, deviceId: String): List<BloodPressureRecordBean> {
        // A null result from the DAO becomes an empty list, so callers never see null.
        return database.bloodPressureRecordDao().getRecordList(appId, deviceId).orEmpty()

    }

}
