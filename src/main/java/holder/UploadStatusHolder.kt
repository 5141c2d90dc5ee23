package holder

/**
 * The app's shared enums: chart time periods and paging, temperature units and levels, blood
 * pressure levels and the state of a file upload.
 */
object UploadStatusHolder {

    enum class TimePeriod { DAY, WEEK, MONTH }

    /** UP goes to the previous period, Down to the next, None stays. */
    enum class ShiftDirection { UP, Down, None }

    /** type is the unit code the device settings store: 0 Celsius, 1 Fahrenheit, 2 Kelvin. */
    enum class TemperatureUnit(val type: Int, val unit: String) {
        C(0, "℃"),
        F(1, "℉"),
        K(2, "K");

        companion object {
            fun fromValue(type: Int): TemperatureUnit = entries.firstOrNull { it.type == type } ?: K

            fun fromUnit(type: Int): TemperatureUnit = fromValue(type)
        }
    }

    enum class TemperatureLevel { HIGH, NORMAL, LOW }

    enum class UploadState { UPLOADING, UPLOAD_SUCCESS, UPLOAD_FAILURE }
}
