/*
 * Builds frames for a device whose type code is 5, so every length field is big-endian; each
 * method only returns the bytes to send. syncTime reads the clock and default time zone at call
 * time.
 */
package protocol

import com.norribex.communication.convert.writeIntBE
import com.norribex.communication.convert.writeLong
import com.norribex.communication.StringUtil as ByteUtil
import java.util.TimeZone

class DeviceCommands : CommandSender() {
    val deviceType: Byte = 5
    /**
     * A getter, not a stored field, so buildCommand and parseFrames see 5 when they read typeCode
     * after construction.
     */
    override val typeCode: Byte get() = deviceType
    // ==============================
    // System and parameter control commands
    // ==============================

    fun setLed(status: Boolean): ByteArray =
        buildCommand(CommandCode.LED_SWITCH, ByteUtil.shortToByteBig((if (status) 1 else 0).toShort()))

    fun readBattery(): ByteArray =
        buildCommand(CommandCode.GET_DEVICE_BATTERY)

    fun calibrate(value: Short): ByteArray =
        buildCommand(CommandCode.CALIBRATION, ByteUtil.shortToByteBig(value))

    /**
     * The !! throws NullPointerException if floatToBytes returns null.
     */
    fun preciseAdjust(type: Byte, value: Float): ByteArray =
        buildCommand(CommandCode.PRECISE_ADJUSTMENT, byteArrayOf(type) + ByteUtil.floatToBytes(value)!!)

    // ==============================
    // Data logger
    // ==============================

    fun readDataLoggerNum(sn: Long): ByteArray =
        buildCommand(CommandCode.GET_DT26_DATA_LOGGER_NUM, ByteArray(4).writeLong(sn))

    /**
     * Body is 8 bytes, with size written at offset 4 after startTime.
     */
    fun getDataLogger(startTime: Long, size: Long): ByteArray =
        buildCommand(CommandCode.GET_DT26_DATA_LOGGER, ByteArray(8).writeLong(startTime).writeIntBE(size, 4))

    fun clearDataLogger(): ByteArray =
        buildCommand(CommandCode.CLEAR_DATA_LOGGER, ByteUtil.shortToByteBig(0))

    fun eraseSnData(): ByteArray =
        buildCommand(CommandCode.ERASE_SN_DATA, ByteUtil.shortToByteBig(0))

    // ==============================
    // Time sync
    // ==============================
    fun syncTime(): ByteArray {
        val nowMs = System.currentTimeMillis()
        val tz = TimeZone.getDefault()
        // Integer division truncates to whole hours, so +5:30 becomes 5 and -3:30 becomes -3; the
        // offset includes daylight saving in force at nowMs.
        val zoneOffsetHours = (tz.getOffset(nowMs) / 3_600_000).toLong()
        // Zone offset in hours at offset 0, epoch seconds at offset 4
        val body = ByteArray(8).writeIntBE(zoneOffsetHours, 0).writeIntBE(nowMs / 1000, 4)
        // An 8-byte body gives a length field of 9.
        return buildCommand(CommandCode.SET_TIME_ZONE, body)
    }

    // ==============================
    // Mode control
    // ==============================

    fun switchMode(byteArray: ByteArray): ByteArray =
        buildCommand(CommandCode.MODE_SWITCH, byteArray)

    /**
     * Start and stop share the MEASURE code; the second data byte, 1 or 0, tells them apart.
     */
    fun startMeasure(): ByteArray =
        buildCommand(CommandCode.MEASURE, byteArrayOf(0, 1))

    fun stopMeasure(): ByteArray =
        buildCommand(CommandCode.MEASURE, byteArrayOf(0, 0))


}
