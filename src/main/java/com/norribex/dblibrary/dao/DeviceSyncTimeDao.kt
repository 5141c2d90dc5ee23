/*
 * Room DAO keeping a sync time record per user and device: it is written with replace on conflict,
 * read as at most one row, or deleted.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norribex.dblibrary.bean.DeviceSyncTimeBean

@Dao
interface DeviceSyncTimeDao {


    /**
     * Writing again for a clashing key replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeviceSyncTime(record: DeviceSyncTimeBean): Long?

    @Query("SELECT * FROM deviceSyncTime WHERE userId = :userId AND deviceId = :deviceId limit 1")
    suspend fun geDeviceSyncTime(userId: String, deviceId: String):DeviceSyncTimeBean?

    @Query("DELETE FROM deviceSyncTime WHERE userId = :userId AND deviceId = :deviceId")
    suspend fun delete(userId: String, deviceId: String)

}
