/*
 * Room DAO that stores ECG analysis results with replace on conflict and reads one back by user,
 * device and timestamp.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norribex.dblibrary.bean.EcgAnalyseResultBean

@Dao
interface EcgAnalyseResultDao {

    /**
     * The returned Long is the new row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEcgAnalyseResult(record: EcgAnalyseResultBean): Long?

    @Query("SELECT * FROM ecgAnalyseResult WHERE userId = :userId AND deviceId = :deviceId AND timestamp = :timestamp")
    suspend fun getEcgAnalyseResult(userId: String, deviceId: String, timestamp: Long): EcgAnalyseResultBean?

}
