/*
 * Saves and looks up breathing records through the breathe record DAO of the injected Room
 * database, matching a record by user id, device id and start time.
 */
package com.norribex.cemhealth.ui.home.record

import com.norribex.core.base.repository.ILocalDataSource
import com.norribex.core.bean.BreatheRecordBean
import com.norribex.core.data.db.HealthRoomDatabase
import javax.inject.Inject

class LocalRecordDetailSource @Inject constructor(val database: HealthRoomDatabase):ILocalDataSource {
    /**
     * 保存数据到数据库
     * @param breatheRecordBean
     */
    suspend fun insertBreatheRecord(breatheRecordBean: BreatheRecordBean){
        database.breatheRecordDao().insertRecord(breatheRecordBean)
    }

    /**
     * 本地查询
     * @param userId
     * @param deviceId
     * @param beginTime
     */
    suspend fun getBreatheRecord(userId: String, deviceId: String, beginTime: Long):BreatheRecordBean?{
        // A null result means no stored record matches this user, device and beginTime together.
        return database.breatheRecordDao().getRecordDetail(userId,deviceId,beginTime)
    }

}
