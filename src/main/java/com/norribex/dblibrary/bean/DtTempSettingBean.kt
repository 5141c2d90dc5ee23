/*
 * Room entity keeping temperature settings per user and device: sound on or off, display unit, and
 * high and low alarm thresholds stored in Celsius.
 */
package com.norribex.dblibrary.bean

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Unique on userId and mac, so each user holds at most one settings row per device address.
 */
@Entity(
    tableName = "dt_temp_setting",
    indices = [Index(value = ["userId", "mac"], unique = true)]
)
data class DtTempSettingBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    var userId: String,

    var deviceId: String = "",

    var deviceIotId: String = "",

    val timestamp: Long = 0,

    var mac: String = "",

    var sound: Boolean = true,

    /**
     * 0:摄氏度
     * 1:华氏度
     */
    var unit: Int = 0,

    /**
     * 高报警值，单位摄氏度
     */
    var highAlarmValue: Float = 37.3f,

    /**
     * 低报警值，单位摄氏度
     */
    var lowAlarmValue: Float = 35f
)
