package com.norribex.dblibrary.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows at most one row per userId, timestamp and deviceId combination.
 */
@Entity(
    tableName = "bloodPressureRecord",
    indices = [Index(value = ["userId", "timestamp", "deviceId"], unique = true)]
)
data class BloodPressureRecordBean(
    /**
     * 插入数据库的id
     */
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    var userId: String,
    val deviceId: String = "",
    @ColumnInfo(defaultValue = "")
    val deviceIotId: String = "",
    val timestamp: Long = 0,
    val mac: String = "",
    val highPressure: Int = 0,
    val lowPressure: Int = 0,
    val heartRate: Int = 0,
    @ColumnInfo(defaultValue = "0")
    val heartAbnormal: Int = 0,//心律
    @ColumnInfo(defaultValue = "0")
    var level: Int = 0,
    var upload: Boolean = false,
    @ColumnInfo(defaultValue = "")
    val user: String = ""
)
