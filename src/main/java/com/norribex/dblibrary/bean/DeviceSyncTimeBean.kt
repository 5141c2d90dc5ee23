/*
 * Room table row holding one sync time per user and device; the unique userId-deviceId index
 * allows only one row for each pair.
 */
package com.norribex.dblibrary.bean

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * id has no default, so callers must pass it; with autoGenerate, passing 0 lets Room assign the
 * key on insert.
 */
@Entity(tableName = "deviceSyncTime", indices = [Index(value = ["userId", "deviceId"], unique = true)])
data class DeviceSyncTimeBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    var userId: String,

    val deviceId: String = "",

    val deviceIotId: String = "",

    val syncTime: Long = 0,
    val mac:String = ""
)
