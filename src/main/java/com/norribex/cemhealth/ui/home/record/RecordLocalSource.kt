/*
 * Reads and writes breathing records through the Room database's record DAO. Lookup is keyed by
 * user, device and start time, and may return null when nothing matches.
 */
package com.norribex.cemhealth.ui.home.record

import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BreatheRecordBean
import javax.inject.Inject
import com.norribex.core.base.repository.ILocalDataSource

class RecordLocalSource @Inject constructor(val database: HealthRoomDatabase) :
    ILocalDataSource {

    suspend fun queryRecordDetail(
        userId: String,
        deviceId: String,
        beginTime: Long
    ): BreatheRecordBean? =
        database.breatheRecordDao().getRecordDetail(userId, deviceId, beginTime)

    suspend fun saveRecord(record: BreatheRecordBean) {
        database.breatheRecordDao().insertRecord(record)
    }
}
