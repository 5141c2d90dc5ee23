/*
 * Room DAO for breathing records: a record is stored or replaced, read back by user, device and
 * start timestamp, or deleted by recordId.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norribex.dblibrary.bean.BreatheRecordBean

@Dao
interface BreatheRecordDao {

    /**
     * REPLACE deletes any row that clashes on a unique key before inserting this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(record: BreatheRecordBean): Unit?

    @Query("SELECT * FROM breatheRecord WHERE userId = :user AND timestamp = :beginTime AND deviceId = :deviceId ORDER BY userId LIMIT 1")
    suspend fun getRecordDetail(user: String, deviceId: String, beginTime: Long): BreatheRecordBean?

    @Query("DELETE FROM breatheRecord WHERE recordId = :recordId")
    suspend fun deleteRecord(recordId: String)


}
