/*
 * Room DAO for training records of one user's device: list them, insert or replace a batch, and
 * clear them.
 */
package com.norribex.core.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norribex.core.bean.RecordBean

@Dao
interface RecordDao {
    @Query("select * from tbl_record where user=:userId and deviceId=:deviceId")
    suspend fun getRecords(userId: String, deviceId: String): List<RecordBean>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecords(records: List<RecordBean>)

    /**
     * Removes every record of that user and device. Callers replacing the list run this before
     * insertRecords.
     */
    @Query("delete from tbl_record where user=:userId and deviceId=:deviceId")
    suspend fun deleteRecords(userId: String, deviceId: String)
}
