package command

/**
 * Codes of a BP cuff frame: [total length, kind, code, payload…, checksum] (DeviceResponseParser).
 * The cuff's config-code frame carries DEVICE_REPLY_CONFIG_CODE as its kind; every other frame
 * has kind FRAME and its code at index 2. The app's requests come first, the cuff's replies after.
 */
enum class DeviceCommand(val cmd: Int) {
    FRAME(0x02),
    DEVICE_REPLY_CONFIG_CODE(0x01),

    APP_READ_SN(0x10),
    APP_READ_KEY(0x11),
    APP_READ_PID(0x12),
    APP_READ_VID(0x13),
    APP_WRITE_TIME(0x14),
    APP_START_MEASURE(0x15),
    APP_STOP_MEASURE(0x16),
    APP_SYNC_DATA(0x17),

    DEVICE_REPLAY_SN(0x90),
    DEVICE_REPLAY_KEY1(0x91),
    DEVICE_REPLAY_KEY2(0x92),
    DEVICE_REPLAY_PID(0x93),
    DEVICE_REPLAY_VID(0x94),
    DEVICE_REPLY_WRITE_TIME(0x95),
    DEVICE_REPLAY_START_MEASURE(0x96),
    DEVICE_REPLAY_STOP_MEASURE(0x97),
    DEVICE_REPLAY_ON_ZERO(0x98),
    DEVICE_REPLAY_ZERO_END(0x99),
    DEVICE_REPLAY_BATTERY(0x9A),
    DEVICE_REPLAY_SHUTDOWN(0x9B),
    DEVICE_REPLAY_LOW_BATTERY(0x9C),
    DEVICE_REPLAY_MEASURE_PROGRESS_RESULT(0x9D),
    DEVICE_REPLAY_MEASURE_RESULT(0x9E),
    DEVICE_REPLAY_MEASURE_ERROR(0x9F),
    DEVICE_REPLAY_MEASURE_DATE(0xA0),
    DEVICE_REPLAY_MEASURE_TIME(0xA1),
    DEVICE_SYNC_COMPLETE(0xA2);

    /** A frame of this code with [payload], as the cuff's parser reads it. */
    fun frame(vararg payload: Byte): ByteArray {
        val bytes = byteArrayOf((payload.size + 4).toByte(), FRAME.cmd.toByte(), cmd.toByte()) + payload
        return bytes + bytes.sumOf { it.toInt() and 0xFF }.toByte()
    }
}
