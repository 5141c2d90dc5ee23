package error

/**
 * Error byte of a BP cuff's measure-error reply (DeviceResponseParser).
 */
enum class ErrorCode(val code: Int) {
    UNKNOWN(0),
    MEASURE_PULSE_INVALID(1),
    AIRBAGS_NOT_BIND(2),
    MEASURE_DATA_INVALID(3),
    OVERPRESSURE_PROTECTION(4),
    TOO_MUCH_INTERVENTION(5);

    companion object {
        fun fromCode(code: Int): ErrorCode = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
