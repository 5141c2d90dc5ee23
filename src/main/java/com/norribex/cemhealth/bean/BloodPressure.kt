/*
 * Blood-pressure and heart-rate reading as FamilyMeasureData; every field defaults to zero.
 */
package com.norribex.cemhealth.bean

data class BloodPressure(
    var heartRate: Int = 0,
    var highPressure: Int = 0,
    var lowPressure: Int = 0,
    var time: Long = 0L
) :
    FamilyMeasureData
