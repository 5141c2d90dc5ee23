/*
 * Local data access for devices, blood-pressure records, general records and user info, built on
 * the injected HealthRoomDatabase. Each method makes exactly one call on one of the database's
 * DAOs, forwards its arguments and returns the DAO's result. The class keeps no state of its own
 * beyond the database reference, so calls need no order. Nullable DAO results reach callers as
 * they are; only the level count changes a null into a value.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BloodPressureAvgBean
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.RecordBean
import com.norribex.dblibrary.bean.UserInfoBean

import javax.inject.Inject

import com.norribex.core.base.repository.ILocalDataSource

/**
 * Injected with the shared database; every query and write in this class goes through its
 * deviceDao, recordDao, bloodPressureRecordDao or userInfoDao.
 */
class MainLocalDataSource @Inject constructor(
    val database: HealthRoomDatabase
) : ILocalDataSource {

    suspend fun getUserDevices(userId: String): List<DeviceBean>? {
        return database.deviceDao().getUserAllDevice(userId)
    }

    /**
     * longTimeNoSee defaults to null and is passed to getLastOnceRecord unchanged, so any effect
     * it has on which record comes back is decided by that DAO.
     */
    suspend fun getLastBloodPressureRecord(
        userId: String,
        deviceId: String,
        longTimeNoSee: Boolean? = null
    ): BloodPressureRecordBean? {
        return database.bloodPressureRecordDao().getLastOnceRecord(userId, deviceId, longTimeNoSee)
    }

    suspend fun getRecords2(
        userId: String, deviceId: String
    ): List<RecordBean>? {
        return database.recordDao().getRecords(userId, deviceId)
    }

    suspend fun getUserInfo2(userId: String): UserInfoBean? {
        return database.userInfoDao().getUserInfo(userId)
    }

    suspend fun insertDevices3(devices: List<DeviceBean>) {
        return database.deviceDao().insertDevices(devices)
    }

    suspend fun deleteAllDevicesByUserId(userId: String) {
        return database.deviceDao().deleteAllDeviceByUserId(userId)
    }

    suspend fun insertRecords2(records: List<RecordBean>) {
        return database.recordDao().insertRecords(records)
    }

    /**
     * Unpacks the range into its startTime and endTime and passes them in that order, so the DAO
     * sees the bounds exactly as ChartTimeRange holds them.
     */
    suspend fun getAvgBloodPressure(
        userId: String, deviceId: String, it: ChartTimeRange
    ): BloodPressureAvgBean? {
        return database.bloodPressureRecordDao().getRecordAvgListByTime(userId, deviceId, it.startTime, it.endTime)
    }

    suspend fun getDevice2(userId: String, deviceId: String): DeviceBean? {
        return database.deviceDao().getDevice(userId, deviceId)

    }

    suspend fun deleteUserInfo2(userInfoBean: UserInfoBean) {
        return database.userInfoDao().deleteUserInfo(userInfoBean)
    }

    suspend fun updateDevice2(it: DeviceBean) {
        return database.deviceDao().updateDevice(it)
    }

    suspend fun insertUserInfo2(it: UserInfoBean) {
        return database.userInfoDao().insertUserInfo(it)
    }

    /**
     * Same range unpacking as getAvgBloodPressure, but returns the individual records inside the
     * range instead of one average row.
     */
    suspend fun getBloodPressureRecords(
        userId: String, deviceId: String, timeRange: ChartTimeRange
    ): List<BloodPressureRecordBean>? {
        return database.bloodPressureRecordDao()
            .getRecordListByTime(userId, deviceId, timeRange.startTime, timeRange.endTime)
    }

    /**
     * The element type is String?, so null entries the DAO returns stay in the list alongside the
     * day strings.
     */
    suspend fun getRecordDays3(
        userId: String,
        deviceId: String,
        startTime: Long,
        endTime: Long
    ): List<String?>? {
        return database.bloodPressureRecordDao().getRecordDays(userId, deviceId, startTime, endTime)
    }

    suspend fun getDeviceByMac2(userId: String, macAddress: String): DeviceBean? {
        return database.deviceDao().getDeviceByMac(userId, macAddress)
    }

    suspend fun countBloodPressureLevel(
        userId: String,
        deviceId: String,
        startTime: Long,
        endTime: Long,
        it: Int
    ): Int {
        // A null count from selectLevelCount becomes 0, so callers always get an Int; for example,
        // a null from the DAO for the given level yields 0.
        return database.bloodPressureRecordDao().selectLevelCount(userId, deviceId, startTime, endTime, it) ?: 0
    }

    /**
     * Calls the same updateDevice DAO method as updateDevice2, so the two methods behave
     * identically.
     */
    suspend fun saveDevice(it: DeviceBean) {
        return database.deviceDao().updateDevice(it)
    }
}
