/*
 * Holds a timestamp with float blood pressure and heart-rate values, all defaulting to zero.
 */
package com.norribex.dblibrary.bean

data class BloodPressureAvgBean(
    val timestamp: Long = 0,
    val highPressure: Float = 0f,
    val lowPressure: Float = 0f,
    val heartRate: Float = 0f
)
