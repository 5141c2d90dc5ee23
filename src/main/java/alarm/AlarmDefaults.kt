package alarm

/**
 * Default DT thermometer alarm lines in Celsius, the same as DtTempSettingBean's defaults.
 */
object AlarmDefaults {
    fun highAlarm(): Float = 37.3f

    fun lowAlarm(): Float = 35f
}
