/*
 * Room entity storing one ECG analysis result as text for a user, device and timestamp.
 */
package com.norribex.dblibrary.bean

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Rows repeating user, timestamp and device violate the unique index.
 */
@Entity(
    tableName = "ecgAnalyseResult",
    indices = [Index(value = ["userId", "timestamp", "deviceId"], unique = true)]
)
data class EcgAnalyseResultBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    var userId: String,
    val deviceId: String = "",
    val timestamp: Long = 0,
    var analyseResult: String = ""

)
