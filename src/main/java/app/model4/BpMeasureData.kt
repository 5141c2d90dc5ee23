package app.model4

/**
 * One blood-pressure reading of a cuff: pressures in mmHg, pulse per minute, and the cuff's
 * measuring date and time.
 */
data class BpMeasureData(
    var highPressureValue: Int = 0,
    var lowPressureValue: Int = 0,
    var heartRate: Int = 0,
    var yearValue: Int = 0,
    var monthValue: Int = 0,
    var day: Int = 0,
    var hourValue: Int = 0,
    var minute: Int = 0,
)
