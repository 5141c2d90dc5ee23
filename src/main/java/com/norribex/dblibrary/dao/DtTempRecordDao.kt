/*
 * Room DAO for temperature readings, scoped by user and device, with millisecond timestamps. It
 * works like the blood pressure DAO: conflicting inserts are skipped, and readings are listed,
 * counted or grouped into local dates over a window. The upload flag is read in oldest-first
 * batches, then set by id or for a list of ids.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.norribex.dblibrary.bean.DtTempRecordBean

@Dao
interface DtTempRecordDao {

    /**
     * IGNORE leaves an existing clashing row in place; the id returned for a skipped row is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRecord(record: DtTempRecordBean): Long?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRecords(record: List<DtTempRecordBean>): LongArray?

    @Query("SELECT * FROM dtTemperatureRecord WHERE userId = :userId AND deviceId = :deviceId AND timestamp = :time limit 1")
    fun getRecordByUser(userId: String, deviceId: String, time: Long): DtTempRecordBean?

    @Query("SELECT * FROM dtTemperatureRecord WHERE userId = :userId AND deviceId = :deviceId order by timestamp DESC")
    suspend fun getRecordList(userId: String, deviceId: String): List<DtTempRecordBean>?

    @Query("SELECT * FROM dtTemperatureRecord WHERE userId = :userId AND deviceId = :deviceId AND timestamp >= :startTime AND timestamp <= :endTime order by timestamp")
    suspend fun getRecordListByTime(
        userId: String,
        deviceId: String,
        startTime: Long,
        endTime: Long
    ): List<DtTempRecordBean>?

    @Query("SELECT * FROM dtTemperatureRecord WHERE userId = :userId AND deviceId = :deviceId AND upload = :upload order by timestamp limit :count")
    fun getRecordListUnUpload(
        userId: String,
        deviceId: String,
        upload: Boolean,
        count: Int,
    ): List<DtTempRecordBean>

    /**
     * Reads a deviceId from the user's rows with this upload flag, leaving out null and empty ids.
     */
    @Query("SELECT deviceId FROM dtTemperatureRecord WHERE userId = :userId AND upload = :upload AND deviceId IS NOT NULL AND deviceId <> ''")
    fun getRecordUnUploadDeviceId(
        userId: String,
        upload: Boolean,
    ): String

    /**
     * Counts readings in the window, with both ends included.
     */
    @Query("SELECT COUNT(*) FROM dtTemperatureRecord WHERE userId = :userId AND deviceId = :deviceId AND timestamp >= :startTime AND timestamp <= :endTime order by timestamp")
    fun getRecordCount(userId: String, deviceId: String, startTime: Long, endTime: Long): Long

    /**
     * Dividing the millisecond timestamp by 1000 gives the seconds that strftime needs; both
     * bounds are exclusive, unlike in the inclusive list and count queries.
     */
    @Query("SELECT DISTINCT strftime('%Y-%m-%d', timestamp / 1000, 'unixepoch', 'localtime') FROM dtTemperatureRecord WHERE userId=:userId AND deviceId = :deviceId AND timestamp > :startTime AND timestamp < :endTime")
    suspend fun getRecordDays(
        userId: String, deviceId: String, startTime: Long, endTime: Long,
    ): List<String>?


    @Query("SELECT * FROM dtTemperatureRecord WHERE userId = :userId AND deviceId = COALESCE(:deviceId,deviceId) AND upload = COALESCE(:isUpload, upload) ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLastOnceRecord(userId: String, deviceId: String? = null, isUpload: Boolean? = null): DtTempRecordBean?


    @Query("UPDATE dtTemperatureRecord SET upload = :upload WHERE id = :id")
    fun updateRecordUpload(id: Long, upload: Boolean)


    /**
     * Finds the row at this exact timestamp and sets its upload flag to true; returns quietly if
     * there is none.
     */
    fun updateRecordUpload(userId: String, deviceId: String, time: Long) {
        val record = getRecordByUser(userId, deviceId, time) ?: return
        updateRecordUpload(record.id, true)
    }


    /**
     * One UPDATE covers every id in the list; ids not in the table are ignored.
     */
    @Transaction
    @Query("UPDATE dtTemperatureRecord SET upload = :upload WHERE id IN (:ids)")
    fun updateRecordsUpload(ids: List<Long>, upload: Boolean)


}
