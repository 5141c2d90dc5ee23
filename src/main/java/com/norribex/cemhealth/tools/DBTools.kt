/*
 * Wraps the Room DAOs for device sync times, temperature, ECG and blood pressure data behind one
 * singleton. Reads go straight to the DAOs, while every write here takes dbMutex, so no two writes
 * made through this object overlap. Temperature readings take an asynchronous path:
 * createDtTempRecord queues a record in an unbounded channel, and the loop started by
 * startSavingData drains it into the database on the IO scope. Upload tracking works in two steps:
 * the getUnUpload methods return a batch of not-yet-uploaded records for one device, and
 * updateRecordUpload later flags the given ids as uploaded in a background coroutine. Some methods
 * take a HealthRoomDatabase argument; the rest use the lazily opened shared instance.
 */
package com.norribex.cemhealth.tools

import android.text.TextUtils
import app.logging.Logger as AppLog
import com.norribex.core.base.BaseApp
import com.norribex.device.tools.DevicePidMatcher
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceSyncTimeBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.dblibrary.bean.EcgMeasureRecordBean
import com.norribex.dblibrary.bean.EcgMeterDataBean
import com.norribex.dblibrary.bean.EcgRecordAndMeterBean
import com.norribex.health.mqtt.obj.DbInfo
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.Logger
import app.model4.BpMeasureData

object DBTools {
    /**
     * Opened on first access, so BaseApp.INSTANCE must already be set by then; later accesses
     * reuse the same instance.
     */
    val database by lazy { HealthRoomDatabase.getDatabase(BaseApp.INSTANCE) }


    /**
     * The SupervisorJob keeps one failed launch, such as a single upload-flag update, from
     * cancelling the others or the temperature saving loop. Uncaught failures are only printed and
     * logged.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            Logger.error("CoroutineExceptionHandler:${exception.message}")
        }
    )


    suspend fun getDeviceSyncTime(
        userId: String,
        deviceId: String
    ): DeviceSyncTimeBean? {
        // Unlocked read, so it can run while a write holds dbMutex.
        return database.deviceSyncTimeDao().geDeviceSyncTime(userId, deviceId)

    }

    // Serializes all database writes made through this object
    private val dbMutex = Mutex()

    suspend fun insertDeviceSyncTime(
        deviceSyncTimeBean: DeviceSyncTimeBean
    ) {
        val deviceSyncTimeDao = database.deviceSyncTimeDao()
        // The read and the conditional insert share one lock, so two concurrent calls cannot both
        // read the old value and then overwrite each other out of order.
        dbMutex.withLock {
            val deviceSyncTime =
                deviceSyncTimeDao.geDeviceSyncTime(deviceSyncTimeBean.userId, deviceSyncTimeBean.deviceId)
            // Only store the sync time if it is newer than the stored one
            if (deviceSyncTime == null || deviceSyncTime.syncTime < deviceSyncTimeBean.syncTime) {
                deviceSyncTimeDao.insertDeviceSyncTime(deviceSyncTimeBean)
            }
        }
    }

    // Temperature records queued by createDtTempRecord and written by startSavingData
    private val dtTempRecordChannel = Channel<DtTempRecordBean>(Channel.UNLIMITED)

    /**
     * Records sent before this call stay buffered in the channel and are written once the loop
     * starts. The loop runs until the channel is closed or the scope is cancelled, and each record
     * is written under dbMutex in the order it was sent.
     */
    fun startSavingData() {
        scope.launch {
            for (dtTempRecordBean in dtTempRecordChannel) {
                saveDtTempDataToDatabase(dtTempRecordBean)
            }
        }

    }


    private suspend fun saveDtTempDataToDatabase(dtTempRecordBean: DtTempRecordBean) {
        val dtTempRecordDao = database.dtTempRecordDao()
        dbMutex.withLock {
            dtTempRecordDao.insertRecord(dtTempRecordBean)
        }

    }

    /**
     * Never returns null. When no setting is stored, it returns an unsaved default built from the
     * given userId and macAddress with id 0; nothing is inserted.
     */
    suspend fun getDtTempSetting2(userId: String, macAddress: String): DtTempSettingBean {
        val dtTempSetting = database.dtTempSettingDao()
            .getDtTempSetting(userId, macAddress)
        return dtTempSetting ?: DtTempSettingBean(0L, userId, "", "", 0L, macAddress,
            false, 0, 0f, 0f)
    }

    suspend fun insertDtTempSetting(
        dtTempSettingBean: DtTempSettingBean
    ) {
        val dtTempSettingDao = database.dtTempSettingDao()
        dbMutex.withLock {
            dtTempSettingDao.insertDtTempSetting(dtTempSettingBean)
        }
    }

    /**
     * syncing is passed through unchanged, and null is forwarded to the DAO as null.
     */
    suspend fun getLastDtTempRecord(userId: String, macAddress: String, syncing: Boolean? = null): DtTempRecordBean? {
        return database.dtTempRecordDao()
            .getLastOnceRecord(userId, macAddress, syncing)
    }

    suspend fun getRecordDays2(
        userId: String,
        deviceId: String,
        startTime: Long,
        endTime: Long
    ): List<String>? {
        return database.dtTempRecordDao()
            .getRecordDays(userId, deviceId, startTime, endTime)
    }

    fun createDtTempRecord(
        envTemperature: Float,
        envTemperatureUnit: String,
        humidity: Float,
        humidityUnit: String,
        bodyTemperature: Float,
        bodyTemperatureUnit: String,
        maxBodyTemperature: Float,
        maxTemperatureUnit: String,
        time: Long,
        userId: String,
        mac: String,
        deviceId: String,
        deviceIotId: String
    ): DtTempRecordBean? {

        // The record time is truncated to whole seconds
        val dtTempRecordBean = DtTempRecordBean(
            0,
            userId,
            deviceId,
            deviceIotId,
            time / 1000 * 1000,
            mac,
            envTemperature,
            humidity,
            bodyTemperature,
            maxBodyTemperature,
            0,
            false
        )

        // With an unlimited buffer, trySend does not suspend or drop the record unless the channel
        // is closed. The bean is returned before it is written, so its id is still 0 and it is not
        // yet visible to queries.
        dtTempRecordChannel.trySend(dtTempRecordBean)
        return dtTempRecordBean

    }

    suspend fun getDtRecordCount(
        userId: String,
        deviceId: String,
        startTime: Long,
        endTime: Long
    ): Long? {
        return database.dtTempRecordDao().getRecordCount(userId, deviceId, startTime, endTime)

    }

    suspend fun getDtRecordByUser(
        userId: String,
        deviceId: String,
        startTime: Long,
        endTime: Long
    ): List<DtTempRecordBean>? {
        return database.dtTempRecordDao().getRecordListByTime(userId, deviceId, startTime, endTime)

    }

    fun getDtTempSettingFlow2(userId: String, mac: String): Flow<DtTempSettingBean?> {
        return database.dtTempSettingDao().getDtTempSettingFlow(userId, mac)

    }

    fun getDtTempSettingFlowByUser(userId: String)
            : Flow<List<DtTempSettingBean>?> {
        return database.dtTempSettingDao().getAllDtTempSettingFlow(userId)

    }

    /**
     * Returns whatever the DAO insert yields, which is forwarded as-is, under the write lock.
     */
    suspend fun saveEcgRecords(it: MutableList<EcgMeasureRecordBean>): LongArray? {
        val ecgMeasureDao = database.ecgMeasureDao()
        return dbMutex.withLock {
            ecgMeasureDao.insertEcgRecords(it)
        }
    }

    suspend fun saveEcgRecordLeadData(it: EcgMeasureRecordBean): Long? {
        val ecgMeasureDao = database.ecgMeasureDao()
        return dbMutex.withLock {
            ecgMeasureDao.insertEcgRecord(it)
        }
    }

    suspend fun saveEcgMeterData(it: MutableList<EcgMeterDataBean>) {
        val ecgMeasureDao = database.ecgMeasureDao()
        dbMutex.withLock {
            ecgMeasureDao
                .insertEcgMeters(it)
        }
    }

    /**
     * Looks up a single record by id together with its meter data.
     */
    suspend fun getEcgRecordWithData2(id: Long): EcgRecordAndMeterBean? {
        val ecgRecordWithData = database.ecgMeasureDao()
            .getEcgRecordWithData(id)
        return ecgRecordWithData

    }

    suspend fun getEcgRecordPage2(
        userId: String,
        deviceId: String
    ): List<EcgMeasureRecordBean>? {
        val ecgRecordPage = database.ecgMeasureDao()
            .getEcgRecordPage(userId, deviceId, 1000, 0)
        return ecgRecordPage
    }

    suspend fun getEcgRecordListByDay(
        userId: String,
        deviceId: String
    ): MutableMap<String, List<EcgMeasureRecordBean>>? {
        val ecgMeasureDao = database.ecgMeasureDao()
        // One query returns the day keys, then one query per day fetches that day's records, so
        // the number of queries grows with the number of days.
        val days = ecgMeasureDao.getEcgRecordsCountByDay(userId, deviceId)
        // mutableMapOf keeps insertion order, so the map's days follow the order returned by
        // getEcgRecordsCountByDay. A null day list gives an empty map, and this method never
        // returns null.
        val dailyRecords = mutableMapOf<String, List<EcgMeasureRecordBean>>() // 存储结果的 MutableMap
        for (day in days.orEmpty()) {
            val recordsForDay = ecgMeasureDao
                .getEcgRecordsBySpecificDay(userId, deviceId, day)
            // A null result for a day is stored as an empty list, so every returned day has an
            // entry.
            dailyRecords[day] = recordsForDay.orEmpty()
        }
        return dailyRecords
    }


    /**
     * Takes the database explicitly rather than using the shared instance, but still locks the
     * shared dbMutex.
     */
    private suspend fun saveBloodPressureRecord(
        database: HealthRoomDatabase,
        bloodPressureRecordBean: BloodPressureRecordBean
    ): Long? {
        val bloodPressureRecordDao = database.bloodPressureRecordDao()
        return dbMutex.withLock {
            bloodPressureRecordDao.insertRecord(bloodPressureRecordBean)
        }
    }

    suspend fun saveBloodPressureRecords(
        database: HealthRoomDatabase,
        bloodPressureRecordBean: MutableList<BloodPressureRecordBean>
    ): LongArray? {
        val bloodPressureRecordDao = database.bloodPressureRecordDao()
        return dbMutex.withLock {
            bloodPressureRecordDao.insertRecords(bloodPressureRecordBean)
        }
    }

    suspend fun getLastBloodPressureRecord(
        database: HealthRoomDatabase,
        userId: String): BloodPressureRecordBean? {
        // Both filters after userId are passed as null.
        return database.bloodPressureRecordDao().getLastOnceRecord(userId, null, null
        )
    }

    suspend fun saveBloodPressureRecordFromMeasure(
        database: HealthRoomDatabase,
        bpMeasureData: BpMeasureData,
        userId: String,
        macAddress: String,
        isSync: Boolean
    ): BloodPressureRecordBean? {
        try {
            // Calendar.getInstance starts from the current moment in the default time zone, and
            // every field is then overwritten. Seconds and milliseconds are zeroed, so two
            // readings taken in the same minute get the same timestamp.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, bpMeasureData.yearValue)
            // Calendar months are zero-based, so a monthValue of 3 becomes 2, which is March.
            calendar.set(Calendar.MONTH, bpMeasureData.monthValue - 1)
            calendar.set(Calendar.DAY_OF_MONTH, bpMeasureData.day)
            calendar.set(Calendar.HOUR_OF_DAY, bpMeasureData.hourValue)
            calendar.set(Calendar.MINUTE, bpMeasureData.minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val recordTime = calendar.time.time
            AppLog.debug("saveBloodPressureRecord time:$recordTime")
            val device = database.deviceDao().getDeviceByMac(userId, macAddress)
            if(device == null && DevicePidMatcher.isBpDevice("")){
                AppLog.debug("设备信息不存在:$recordTime")
                return null
            }
            // With no stored device, bindTime is 0, so the sync check below passes for any
            // non-negative record time.
            val bindTime = device?.bindTime ?: 0L
            AppLog.debug("saveBloodPressureRecord bindTime:$bindTime,syncing:$isSync")
            // Synced records measured before the device was bound are skipped
            if(isSync && recordTime < bindTime) {
                AppLog.debug("数据未在绑定时间后:$recordTime")
                return null
            }

            // The device and IoT ids fall back to empty strings when the device is not found.
            val deviceId = device?.deviceId ?: ""
            val deviceIotId = device?.deviceIotId ?: ""

            val bloodPressureRecordBean = BloodPressureRecordBean(
                id = 0,
                userId = userId,
                deviceId = deviceId,
                deviceIotId = deviceIotId,
                timestamp = recordTime,
                mac = macAddress,
                highPressure = bpMeasureData.highPressureValue,
                lowPressure = bpMeasureData.lowPressureValue,
                heartRate = bpMeasureData.heartRate,
                level = BloodPressureClassifier.classifyLevel(
                    bpMeasureData.highPressureValue,
                    bpMeasureData.lowPressureValue
                ),
                upload = false,
            )
            // The insert result is ignored, so the returned bean still carries id 0.
            saveBloodPressureRecord(database, bloodPressureRecordBean)
            return bloodPressureRecordBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, in the DAO lookup or the insert, is logged, and the method falls
            // through to return null.
            e.printStackTrace()
            AppLog.error("saveBloodPressureRecord failed:${e.message}")
        }
        return null;
    }

    /**
     * This is not a suspend function, so both DAO queries run on the caller's thread. Each call
     * covers one device: it first asks for a device id that still has records not uploaded, then
     * fetches those records, passing pageCount through.
     */
    fun getUnUploadBloodPressureRecords(
        database: HealthRoomDatabase,
        userId: String,
        pageCount: Int
    ): List<BloodPressureRecordBean> {
        val bloodPressureRecordDao = database.bloodPressureRecordDao()
        val recordUnUploadDeviceId =
            bloodPressureRecordDao.getRecordUnUploadDeviceId(userId, false)
        // TextUtils.isEmpty treats both null and "" as empty, so either case returns an empty list
        // without a second query.
        if (!TextUtils.isEmpty(recordUnUploadDeviceId)) {
            val list = bloodPressureRecordDao.getRecordListUnUpload(
                userId,
                recordUnUploadDeviceId, false, pageCount
            )
            return list
        }
        return emptyList()
    }

    /**
     * Uses the same two-step pattern as the blood pressure method, returning each ECG record
     * together with its meter data.
     */
    fun getUnUploadEcgRecords(
        database: HealthRoomDatabase,
        userId: String,
        pageCount: Int
    ): List<EcgRecordAndMeterBean> {
        val ecgMeasureDao = database.ecgMeasureDao()
        val recordUnUpload =
            ecgMeasureDao.getRecordUnUploadDeviceId(userId, false)
        if (!TextUtils.isEmpty(recordUnUpload)) {
            val list = ecgMeasureDao.getRecordListUnUpload(
                userId,
                recordUnUpload, false, pageCount
            )
            return list
        }
        return emptyList()
    }

    /**
     * Uses the shared database instance rather than an argument, but otherwise follows the same
     * one-device, two-query pattern.
     */
    fun getUnUploadDtTempRecords(
        userId: String,
        pageCount: Int
    ): List<DtTempRecordBean> {
        val dtTempRecordDao = database.dtTempRecordDao()
        val recordDeviceId =
            dtTempRecordDao.getRecordUnUploadDeviceId(userId, false)
        if (!TextUtils.isEmpty(recordDeviceId)) {
            val list = dtTempRecordDao.getRecordListUnUpload(
                userId,
                recordDeviceId,
                false,
                pageCount
            )
            return list
        }
        return emptyList()
    }
    /**
     * Returns before anything is written: the update runs later on the IO scope under dbMutex. The
     * ids are collected up front, so changes to the list after this call do not affect the update.
     */
    fun updateRecordUpload(
        database: HealthRoomDatabase,
        healthDbIdList: MutableList<DbInfo>
    ) {
        val dbIds = healthDbIdList.map { it.dbId }
        // The first entry's dbType decides which table all ids are applied to, so the list must be
        // non-empty and hold a single type. Any dbType other than 1, 2 or 3 launches nothing.
        val dbInfo = healthDbIdList[0]
        // dbType: 1 blood pressure, 2 temperature, 3 ECG
        if (dbInfo.dbType == 1) {
            scope.launch {
                val bloodPressureRecordDao = database.bloodPressureRecordDao()
                dbMutex.withLock {
                    bloodPressureRecordDao.updateRecordsUpload(
                        dbIds,
                        true
                    )
                }
            }
        } else if (dbInfo.dbType == 2) {
            scope.launch {
                val dtTempRecordDao = database.dtTempRecordDao()
                dbMutex.withLock {
                    dtTempRecordDao.updateRecordsUpload(
                        dbIds,
                        true
                    )
                }
            }
        } else if (dbInfo.dbType == 3) {
            scope.launch {
                val ecgMeasureDao = database.ecgMeasureDao()
                dbMutex.withLock {
                    ecgMeasureDao.updateRecordsUpload(
                        dbIds,
                        true
                    )
                }
            }
        }
    }

    /**
     * A bulk insert that bypasses the channel, so these records can be written in any order
     * relative to readings still queued by createDtTempRecord.
     */
    suspend fun saveDtTempMeasureDatas(list: List<DtTempRecordBean>) {
        val dtTempRecordDao = database.dtTempRecordDao()
        dbMutex.withLock {
            dtTempRecordDao.insertRecords(list)
        }
    }
}
