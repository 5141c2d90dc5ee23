/*
 * Holds one ventilator breathing record: scores, device and user identifiers, a timestamp, and
 * average, maximum and minimum leakage, pressure, respiratory rate and tidal volume, with usage
 * time and a pressure unit. Gson annotations map JSON keys containing hyphens and slashes, which
 * cannot be Kotlin names, onto these properties. Properties without an annotation use their own
 * names as keys.
 */
package com.norribex.core.bean

import com.google.gson.annotations.SerializedName

/**
 * The annotations use the field target so they sit on the backing fields, which Gson reads by
 * reflection. Only userId and recordId are var and can be reassigned after construction. Equality,
 * hashing and copy cover every constructor property.
 */
data class BreatheRecordBean(
    val id: Long,
    var userId: String,
    var recordId: String = "",
    val ahiScore: String = "",
    val deviceId: String = "",
    val leakageLevel: Int = 0,
    val leakageScore: String = "",
    val respiratoryRateScore: String = "",
    val score: Int = 0,
    val timestamp: Long = 0,
    val usagetimeScore: String = "",
    val ventilator_ahi_unit_HZ: Int = 0,
    @field:SerializedName("ventilator_aug-leakage_unit_L/min")
    val ventilator_aug_leakage_unit_L_min: Float = 0.0f,
    @field:SerializedName("ventilator_aug-pressure_unit_cmH2O")
    val ventilator_aug_pressure_cmH2O: Float = 0.0f,
    @field:SerializedName("ventilator_aug-respiratoryrate_unit_RPM")
    val ventilator_aug_respiratoryrate_unit_RPM: Int = 0,
    @field:SerializedName("ventilator_aug-tidalvolume_unit_ml")
    val ventilator_aug_tidalvolume_unit_ml: Float = 0.0f,
    @field:SerializedName("ventilator_max-leakage_unit_L/min")
    val ventilator_max_leakage_unit_L_min: Float = 0.0f,
    @field:SerializedName("ventilator_max-pressure_unit_cmH2O")
    val ventilator_max_pressure_cmH2O: Float = 0.0f,
    @field:SerializedName("ventilator_max-respiratoryrate_unit_RPM")
    val ventilator_max_respiratoryrate_unit_RPM: Int = 0,
    @field:SerializedName("ventilator_max-tidalvolume_unit_ml")
    val ventilator_max_tidalvolume_unit_ml: Float = 0.0f,
    @field:SerializedName("ventilator_min-leakage_unit_L/min")
    val ventilator_min_leakage_unit_L_min: Float = 0.0f,
    @field:SerializedName("ventilator_min-pressure_unit_cmH2O")
    val ventilator_min_pressure_cmH2O: Float = 0.0f,
    @field:SerializedName("ventilator_min-respiratoryrate_unit_RPM")
    val ventilator_min_respiratoryrate_unit_RPM: Int = 0,
    @field:SerializedName("ventilator_min-tidalvolume_unit_ml")
    val ventilator_min_tidalvolume_unit_ml: Float = 0.0f,
    @field:SerializedName("ventilator_pressure_unit_cmH2O")
    val ventilator_pressure_cmH2O: Float = 0.0f,
    @field:SerializedName("ventilator_timestamp_unit_MIN")
    val ventilator_usagetime_unit_MIN: Int = 0,
    @field:SerializedName("pressureUnit")
    val pressureUnit: String = "",
)
