/*
 * Room DAO for temperature settings per user and mac: they are stored with replace on conflict,
 * read once or watched as Flows, and deleted by user and mac.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norribex.dblibrary.bean.DtTempSettingBean
import kotlinx.coroutines.flow.Flow

@Dao
interface DtTempSettingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDtTempSetting(dtTempSettingBean: DtTempSettingBean): Unit?

    @Query("SELECT * FROM dt_temp_setting WHERE userId = :userId AND mac = :mac")
    suspend fun getDtTempSetting(userId: String, mac: String): DtTempSettingBean?

    @Query("SELECT * FROM dt_temp_setting WHERE userId = :userId AND mac = :mac")
    fun getDtTempSettingFlow(userId: String, mac: String): Flow<DtTempSettingBean?>

    /**
     * Room re-runs this query whenever dt_temp_setting changes, and emits an empty list when the
     * user has no settings.
     */
    @Query("SELECT * FROM dt_temp_setting WHERE userId = :userId")
    fun getAllDtTempSettingFlow(userId: String): Flow<List<DtTempSettingBean>>


    @Query("DELETE FROM dt_temp_setting WHERE userId = :userId AND mac = :mac")
    suspend fun deleteDtTempSetting(userId: String, mac: String): Unit?
}
