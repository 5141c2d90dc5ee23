/*
 * Room entity keeping one dtDeviceSyncInfo row per userId and deviceId pair, enforced by a unique
 * index, with its last sync count and MAC.
 */
package com.norribex.dblibrary.bean

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "dtDeviceSyncInfo",
    indices = [Index(value = ["userId", "deviceId"], unique = true)]
)
class DTDeviceSyncBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    var userId: String,
    val deviceId: String = "",
    val lastSyncCount: Long = 0,
    val mac: String = ""
)
