/*
 * Room DAO for sync info rows in the dtdevicesyncinfo table, one per user and device: insert with
 * replace, fetch one, or delete.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norribex.dblibrary.bean.DTDeviceSyncBean

@Dao
interface DtDeviceSyncDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDtDeviceSyncInfo(deviceSyncInfoBean: DTDeviceSyncBean)

    /**
     * Returns null when the user has no row for this deviceId.
     */
    @Query("SELECT * FROM dtdevicesyncinfo WHERE userId = :userId AND deviceId = :deviceId")
    suspend fun getDtDeviceSyncInfo(userId: String, deviceId: String): DTDeviceSyncBean?

    @Query("DELETE FROM dtdevicesyncinfo WHERE userId = :userId and deviceId = :deviceId")
    suspend fun deleteDtDeviceSyncInfo(userId: String, deviceId: String)

}
