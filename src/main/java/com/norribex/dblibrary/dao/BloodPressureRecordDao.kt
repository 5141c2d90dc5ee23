/*
 * Room DAO for blood pressure readings, scoped by user and device and ordered by millisecond
 * timestamp. Readings are inserted with conflicts skipped, and read back as lists, daily date
 * strings, level counts or averages over a time window. Upload is tracked through the upload flag:
 * callers fetch unuploaded rows oldest first in batches, then set the flag by id, one row at a
 * time or for a list.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.norribex.dblibrary.bean.BloodPressureAvgBean
import com.norribex.dblibrary.bean.BloodPressureRecordBean

@Dao
interface BloodPressureRecordDao {

    /**
     * With IGNORE, a row that clashes on a unique key is dropped rather than overwritten, and the
     * id returned for it is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRecord(record: BloodPressureRecordBean): Long?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRecords(record: List<BloodPressureRecordBean>): LongArray?

    @Query("SELECT * FROM bloodPressureRecord WHERE userId = :userId AND deviceId = :deviceId AND timestamp = :time limit 1")
    fun getRecordByUser(userId: String, deviceId: String, time: Long): BloodPressureRecordBean?

    @Query("SELECT * FROM bloodPressureRecord WHERE userId = :userId AND deviceId = :deviceId order by timestamp DESC")
    suspend fun getRecordList(userId: String, deviceId: String): List<BloodPressureRecordBean>?

    @Query("SELECT * FROM bloodPressureRecord WHERE userId = :userId AND deviceId = :deviceId AND timestamp >= :startTime AND timestamp <= :endTime order by timestamp")
    suspend fun getRecordListByTime(
        userId: String,
        deviceId: String,
        startTime: Long,
        endTime: Long
    ): List<BloodPressureRecordBean>?

    @Query("SELECT timestamp as timestamp,avg(highPressure) as highPressure,avg(lowPressure) as lowPressure,avg(heartRate) as heartRate FROM bloodPressureRecord WHERE userId = :userId AND deviceId = :deviceId AND timestamp >= :startTime AND timestamp <= :endTime")
    suspend fun getRecordAvgListByTime(
        userId: String,
        deviceId: String,
        startTime: Long,
        endTime: Long
    ): BloodPressureAvgBean?

    @Query("SELECT * FROM bloodPressureRecord WHERE userId = :userId AND deviceId = :deviceId AND upload = :upload order by timestamp limit :count")
    fun getRecordListUnUpload(
        userId: String,
        deviceId: String,
        upload: Boolean,
        count: Int,
    ): List<BloodPressureRecordBean>

    /**
     * Picks a deviceId from this user's rows with the given upload flag, skipping rows whose
     * deviceId is null or empty.
     */
    @Query("SELECT deviceId FROM bloodPressureRecord WHERE userId = :userId AND upload = :upload AND deviceId IS NOT NULL AND deviceId <> ''")
    fun getRecordUnUploadDeviceId(
        userId: String,
        upload: Boolean,
    ): String

    /**
     * timestamp is in milliseconds, so it is divided by 1000 before strftime; for example,
     * 86400000 becomes 86400 seconds, which is 1970-01-02 in UTC before the local offset is
     * applied. DISTINCT yields one string per day, and both bounds here are exclusive.
     */
    @Query("SELECT DISTINCT strftime('%Y-%m-%d', timestamp / 1000, 'unixepoch', 'localtime') FROM bloodPressureRecord WHERE userId=:userId AND deviceId = :deviceId AND timestamp > :startTime AND timestamp < :endTime")
    suspend fun getRecordDays(
        userId: String, deviceId: String, startTime: Long, endTime: Long,
    ): List<String>?


    @Query("SELECT * FROM bloodPressureRecord WHERE userId = :userId AND deviceId = COALESCE(:deviceId,deviceId) AND upload = COALESCE(:isUpload, upload) ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLastOnceRecord(userId: String, deviceId: String? = null, isUpload: Boolean? = null): BloodPressureRecordBean?


    @Query("SELECT count(*) FROM bloodPressureRecord WHERE userId = :userId AND deviceId = :deviceId AND timestamp >= :startTime AND timestamp <= :endTime AND level = :level")
    suspend fun selectLevelCount(
        userId: String,
        deviceId: String,
        startTime: Long,
        endTime: Long,
        level: Int
    ): Int?

    @Query("UPDATE bloodPressureRecord SET upload = :upload WHERE id = :id")
    fun updateRecordUpload(id: Long, upload: Boolean)


    /**
     * Marks the reading at this exact timestamp as uploaded, and does nothing when no such row
     * exists.
     */
    fun updateRecordUpload(userId: String, deviceId: String, time: Long) {
        val record = getRecordByUser(userId, deviceId, time) ?: return
        updateRecordUpload(record.id, true)
    }

    /**
     * Room expands ids into the IN list, so one statement sets the flag on every listed row; an
     * empty list changes nothing.
     */
    @Transaction
    @Query("UPDATE bloodPressureRecord SET upload = :upload WHERE id IN (:ids)")
    fun updateRecordsUpload(ids: List<Long>, upload: Boolean)


}
