/*
 * Room entity storing one temperature reading per row: ambient and body temperature, humidity,
 * peak value, a body-temperature state and an upload flag.
 */
package com.norribex.dblibrary.bean

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index rejects a second row with the same user, timestamp and device, so one device
 * yields one reading per user per timestamp.
 */
@Entity(
    tableName = "dtTemperatureRecord",
    indices = [Index(value = ["userId", "timestamp", "deviceId"], unique = true)]
)
/**
 * Passing id 0 lets Room assign the key on insert.
 */
data class DtTempRecordBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    var userId: String,

    val deviceId: String = "",

    val deviceIotId: String = "",

    val timestamp: Long = 0,

    val mac: String = "",

    /**
     * 环境温度值
     *
     */
    val envTemperature: Float = 0F,

    /**
     * 湿度值
     *
     */
    val humidity: Float = 0F,

    /**
     *人体温度值
     *
     */
    val bodyTemperature: Float = 0F,

    /**
     * 峰值数据
     *
     */
    val maxTemperature: Float = 0F,

    /**
     * 人体温度状态
     *
     */
    var bodyTemperatureState: Int = 0,


    /**
     * 是否上传
     *
     */
    var upload: Boolean = false
)
