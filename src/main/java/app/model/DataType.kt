package app.model

import protocol.CommandCode

/**
 * Kind of payload a D5 frame carries, picked from its command and length (PackageInfo2).
 */
enum class DataType {
    RealValue, IntValue, StringValue, DataLogger, DataLogger2, DataLogger3, CalibrationPoint,
    FloatValue, UnixTime, ShortValue;

    companion object {
        /** length counts the command byte, so 3 is a two-byte value. */
        @JvmStatic
        fun valueOf(command: Int, length: Int): DataType? = when (command) {
            CommandCode.REAL_DATA.cmd -> RealValue
            CommandCode.READ_DATA_LOGGER.cmd -> DataLogger2
            CommandCode.GET_DT26_DATA_LOGGER.cmd -> DataLogger3
            CommandCode.GET_DT26_DATA_LOGGER_NUM.cmd -> IntValue
            CommandCode.SET_TIME_ZONE.cmd -> UnixTime
            CommandCode.READ_SN.cmd, CommandCode.READ_KEY.cmd, CommandCode.READ_PID.cmd,
            CommandCode.READ_VID.cmd, CommandCode.GET_FIRMWARE_VERSION.cmd,
            CommandCode.WRITE_WIFI_SSID.cmd, CommandCode.WRITE_WIFI_PASSWORD.cmd ->
                if (length > 3) StringValue else ShortValue
            else -> if (length == 3) ShortValue else null
        }
    }
}
