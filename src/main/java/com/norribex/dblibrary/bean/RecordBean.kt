package com.norribex.dblibrary.bean

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The same recordId may repeat across users or devices; only the triple must be unique.
 */
@Entity(
    tableName = "record",
    indices = [Index(value = ["recordId", "userId", "deviceId"], unique = true)]
)
data class RecordBean(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val recordId: String,
    val beginTime: Long,
    val endTime: Long,
    val duration: Int,
    var userId: String,
    var deviceId: String
)
