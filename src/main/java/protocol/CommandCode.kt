package protocol

/**
 * Command byte (index 6) of a D5 frame. Reads and writes of one setting share a code, as in
 * com.norribex.communication.CommandCMD; the meter codes follow com.norribex.protocol.Enum_CMD.
 */
enum class CommandCode(val cmd: Int) {
    READ_SN(0x12),
    WRITE_WIFI_SSID(0x36), READ_WIFI_SSID(0x36),
    WRITE_WIFI_PASSWORD(0x37), READ_WIFI_PASSWORD(0x37),
    READ_NETWORK_STATE(0x41),
    WRITE_WORK_MODE(0x50), READ_WORK_MODE(0x50),
    READ_KEY(0x53), READ_PID(0x54), READ_VID(0x55),
    SET_TIME_ZONE(0x56),
    MEASURE(0x60),
    REAL_DATA_SWITCH(0x61),
    ELECTRODE_STATUS(0x62),
    GET_FIRMWARE_VERSION(0xAF),
    READ_DATA_LOGGER(0xB0),
    GET_DT26_DATA_LOGGER_NUM(0xB1),
    GET_DT26_DATA_LOGGER(0xB2),
    CLEAR_DATA_LOGGER(0xB3),
    LED_SWITCH(0xB7),
    ERASE_SN_DATA(0xB8),
    MODE_SWITCH(0xBA),
    CALIBRATION(0xBD),
    PRECISE_ADJUSTMENT(0xBE),
    REAL_DATA(0xC3),
    GET_DEVICE_BATTERY(0xC5);
}
