/*
 * Holds one timestamped reading of air temperature, air humidity and body temperature; Gson maps
 * the differently named JSON keys onto these fields, and absent values stay zero.
 */
package com.norribex.cemhealth.bean

import com.google.gson.annotations.SerializedName

data class DtHttpRecordBean (
    @SerializedName("air_temperature_unit_CEL")
    val airTemperature: Float = 0f,

    @SerializedName("air_humidity_unit_SLOPE")
    val airHumidity: Float = 0f,

    @SerializedName("body_temperature_unit_CEL")
    val bodyTemperature: Float = 0f,

    val timestamp: Long = 0L

)
