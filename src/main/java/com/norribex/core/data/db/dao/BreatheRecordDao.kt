/*
 * Room DAO for breathe records: reads one record by user, device and start time, stores or
 * overwrites a record, and deletes one by id.
 */
package com.norribex.core.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norribex.core.bean.BreatheRecordBean

@Dao
interface BreatheRecordDao {
    /**
     * Returns null when no row matches; if several rows match, Room returns the first one.
     */
    @Query("select * from tbl_breathe_record where user=:user and deviceId=:deviceId and beginTime=:beginTime")
    suspend fun getRecordDetail(user: String, deviceId: String, beginTime:Long): BreatheRecordBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(record: BreatheRecordBean)

    @Query("delete from tbl_breathe_record where id=:recordId")
    suspend fun deleteRecord(recordId: String)
}
