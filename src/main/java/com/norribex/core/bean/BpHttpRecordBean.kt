/*
 * Holds one blood pressure reading that Gson maps from JSON keys different from the property
 * names.
 */
package com.norribex.core.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a key absent from the JSON leaves zero or empty.
 */
data class BpHttpRecordBean(
    @SerializedName("health_arrhythmia_unit_BPM")
    val heartAbnormal: Int = 0,//状态
    @SerializedName("health_systolicbloodpressure_unit_mmHg")
    val highPressure: Int = 0,//高压
    @SerializedName("health_diastolicbloodpressure_unit_mmHg")
    val lowPressure: Int = 0,//低压
    @SerializedName("health_heartrate_unit_BPM")
    val heartRate: Int = 0,//心率
    val timestamp: Long = 0,//时间
    @SerializedName("user")
    val user: String = "",//用户
)
