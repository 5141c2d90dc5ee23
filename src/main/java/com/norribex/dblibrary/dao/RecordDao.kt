/*
 * Room access to the record table for one user and device pair. It offers a bulk insert that
 * replaces conflicting rows, a read sorted by newest beginTime first, and a delete of all of that
 * pair's rows.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norribex.dblibrary.bean.RecordBean

//定义RoomDatabase的接口
//增、删、查
@Dao
interface RecordDao {
    /**
     * OnConflictStrategy.REPLACE:发生冲突的时候覆盖以前的值
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecords(records: List<RecordBean>)

    @Query("SELECT * FROM record WHERE userId = :userId AND deviceId = :deviceId ORDER BY beginTime DESC")
    suspend fun getRecords(userId: String, deviceId: String): List<RecordBean>?

    @Query("DELETE FROM record WHERE userId = :userId AND deviceId = :deviceId")
    suspend fun deleteRecords(userId: String, deviceId: String)
}
