/*
 * Holds one temperature record: ambient temperature and humidity, body and maximum temperature,
 * each with its own unit string, plus a state and a timestamp.
 */
package com.norribex.cemhealth.bean

data class DtTempMeasureData(
    var envTemperature: Float = 0.0f,
    var envTemperatureUnit: String = "",
    var humidity: Float = 0.0f,
    var humidityUnit: String = "",
    var bodyTemperature: Float = 0.0f,
    var bodyTemperatureUnit: String = "",
    var maxTemperature: Float = 0.0f,
    var maxTemperatureUnit: String = "",

    //测量前提示状态
    var bodyTemperatureState:Int=0,
    var timestamp: Long = 0

)
