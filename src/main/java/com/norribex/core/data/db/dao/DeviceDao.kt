/*
 * Room DAO for the device table. Every lookup and scoped delete filters on the user column, so one
 * device id can exist under several users. Inserts replace on conflict, and update and delete work
 * by entity.
 */
package com.norribex.core.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norribex.core.bean.DeviceBean

@Dao
interface DeviceDao {
    /**
     * Returns null when this user has no device with that id, even if another user does.
     */
    @Query("select * from tbl_device where user=:userId and id=:deviceId")
    suspend fun getDevice(userId: String, deviceId: String): DeviceBean?

    @Query("select * from tbl_device where user=:userId and macAddress=:mac")
    suspend fun getDeviceByMac(userId: String, mac: String): DeviceBean?

    @Query("select * from tbl_device where user=:userId")
    suspend fun getUserAllDevice(userId: String): List<DeviceBean>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(deviceBean: DeviceBean)

    /**
     * REPLACE deletes any row whose key conflicts and then inserts the new one. Writing a fetched
     * list therefore overwrites the stored copies.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevices(deviceBean: List<DeviceBean>)

    /**
     * Update and the entity delete below match on primary key only; when no row has that key,
     * nothing changes.
     */
    @Update
    suspend fun updateDevice(deviceBean: DeviceBean)

    @Delete
    suspend fun deleteDevice(deviceBean: DeviceBean)

    /**
     * Overload of deleteDevice that needs only the user and the id, not a loaded entity.
     */
    @Query("delete from tbl_device where user=:userId and id=:deviceId")
    suspend fun deleteDevice(userId: String, deviceId: String)

    @Query("delete from tbl_device where user=:userId")
    suspend fun deleteAllDeviceByUserId(userId: String)
}
