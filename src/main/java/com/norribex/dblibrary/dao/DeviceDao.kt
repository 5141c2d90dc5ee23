/*
 * Room DAO for a user's saved devices, looked up by deviceId or mac, with a Flow variant that
 * emits again when the device table changes. Inserts and updates replace clashing rows, and
 * devices can be removed one at a time or for a whole user.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norribex.dblibrary.bean.DeviceBean
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceDao {
    /**
     * The device with the newest latestTime comes first.
     */
    @Query("SELECT * FROM device where userId = :userId order by latestTime DESC")
    suspend fun getUserAllDevice(userId: String): List<DeviceBean>?

    @Query("SELECT * FROM device where userId = :userId and deviceId = :deviceId")
    suspend fun getDevice(userId: String, deviceId: String): DeviceBean?

    @Query("SELECT * FROM device where userId = :userId and mac = :mac")
    suspend fun getDeviceByMac(userId: String, mac: String): DeviceBean?

    @Query("SELECT * FROM device where userId = :userId and mac = :mac")
    fun getDeviceFlowByMac(userId: String, mac: String):Flow<DeviceBean?>

    /**
     * A row that clashes on a unique key is deleted and this bean is inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(deviceBean: DeviceBean)

    /**
     * Matches the row by the bean's primary key.
     */
    @Delete
    suspend fun deleteDevice(deviceBean: DeviceBean)

    /**
     * Deletes by user and deviceId without needing the full bean.
     */
    @Query("DELETE FROM device WHERE userId = :userId and deviceId = :deviceId")
    suspend fun deleteDevice(userId: String,deviceId: String)

    @Query("DELETE FROM device WHERE userId = :userId")
    suspend fun deleteAllDeviceByUserId(userId: String)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDevice(deviceBean: DeviceBean)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevices(deviceBean: List<DeviceBean>)
}
