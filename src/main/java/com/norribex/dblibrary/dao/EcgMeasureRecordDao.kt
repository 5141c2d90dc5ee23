/*
 * Room data access for ECG measurement records and their meter data rows. Records are inserted
 * singly or in bulk, and meter rows in bulk. Reads return either plain records or a record
 * together with its meter rows. Queries filter by user and device, by local calendar day, or by an
 * upload flag that can be read and then set by id. Most methods are suspend; the four
 * upload-related ones block the calling thread.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.norribex.dblibrary.bean.EcgMeasureRecordBean
import com.norribex.dblibrary.bean.EcgMeterDataBean
import com.norribex.dblibrary.bean.EcgRecordAndMeterBean

/**
 * Paging returns rows oldest first: with pageSize 20 and offset 40 it yields the 41st to 60th
 * matching records. getEcgRecordsCount counts every row in the table, not just one user's or one
 * device's.
 */
@Dao
interface EcgMeasureRecordDao {
    // 插入测量记录
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEcgRecord(record: EcgMeasureRecordBean): Long
    /**
     * With IGNORE, a record whose key already exists is skipped, and its slot in the returned
     * array holds -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEcgRecords(record: List<EcgMeasureRecordBean>): LongArray

    // 插入波形数据
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEcgMeters(records: List<EcgMeterDataBean>)

    // 根据ID获取记录及关联的波形数据
    @Transaction
    @Query("SELECT * FROM ecgMeasureRecord WHERE id = :recordId")
    suspend fun getEcgRecordWithData(recordId: Long): EcgRecordAndMeterBean?

    // 分页获取用户记录
    @Query("SELECT * FROM ecgMeasureRecord WHERE userId = :user AND deviceId = :deviceId ORDER BY timestamp LIMIT :pageSize OFFSET :offset")
    suspend fun getEcgRecordPage(user: String, deviceId: String, pageSize: Int, offset: Int): List<EcgMeasureRecordBean>?

    @Query("DELETE FROM ecgMeasureRecord WHERE id = :recordId")
    suspend fun deleteEcgRecord(recordId: String)

    /**
     * Removes every meter row whose recordId column matches; this delete is separate from the
     * record delete above.
     */
    @Query("DELETE FROM ecgMeterData WHERE recordId = :recordId")
    suspend fun deleteEcgMeterData(recordId: String)

    // 获取总记录数
    @Query("SELECT COUNT(*) FROM ecgMeasureRecord")
    suspend fun getEcgRecordsCount(): Int?

    // 获取指定日期（本地时间）的记录
    @Query("SELECT * FROM ecgMeasureRecord " +
            "WHERE userId = :userId AND deviceId = :deviceId " +
            "AND date(timestamp/1000, 'unixepoch', 'localtime') = :day " +
            "ORDER BY timestamp DESC")
    /**
     * timestamp is divided by 1000, so it is stored in milliseconds. date(..., 'localtime') gives
     * 'YYYY-MM-DD' in the device time zone, so day must be passed in exactly that form.
     */
    suspend fun getEcgRecordsBySpecificDay(userId: String, deviceId: String, day: String): List<EcgMeasureRecordBean>?

    // 获取有记录的日期列表（本地时间）
    @Query("SELECT date(timestamp/1000, 'unixepoch', 'localtime') as day " +
            "FROM ecgMeasureRecord " +
            "WHERE userId = :userId AND deviceId = :deviceId " +
            "GROUP BY day ORDER BY day DESC")
    /**
     * Returns each distinct local day that has at least one record for the user and device, newest
     * day first, as day strings only and not counts.
     */
    suspend fun getEcgRecordsCountByDay(userId: String, deviceId: String): List<String>?



    @Transaction
    @Query("SELECT * FROM ecgMeasureRecord WHERE userId = :userId AND deviceId = :deviceId AND upload = :upload order by timestamp limit :count")
    fun getRecordListUnUpload(userId: String, deviceId: String, upload: Boolean, count: Int): List<EcgRecordAndMeterBean>

    @Transaction
    @Query("UPDATE ecgMeasureRecord SET upload = :upload WHERE id IN (:ids)")
    fun updateRecordsUpload(ids: List<Long>, upload: Boolean)
    @Query("UPDATE ecgMeasureRecord SET upload = :upload WHERE id = :id")
    fun updateRecordUpload( id: Long, upload: Boolean)

    /**
     * There is no ORDER BY, so when matching rows differ in deviceId, which one is returned is not
     * fixed. Null and empty device ids are excluded.
     */
    @Query("SELECT deviceId FROM ecgMeasureRecord WHERE userId = :userId AND upload = :upload AND deviceId IS NOT NULL AND deviceId <> ''")
    fun getRecordUnUploadDeviceId(userId: String, upload: Boolean): String
}
