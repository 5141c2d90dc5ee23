/*
 * Builds request frames and, as a FrameBuffer, forwards each reply frame from parseFrames to the
 * registered callback. Every request helper goes through buildCommand, where the overridden
 * typeCode picks the byte order of the length field.
 */
package protocol

import com.norribex.communication.convert.hexToBytes
import com.norribex.communication.convert.insertBytes

import com.norribex.communication.callback.MeterDataCallback

/**
 * Builds complete command frames (byte arrays) for the device protocol.
 */

open class CommandSender : FrameBuffer() {

    /**
     * Runs from FrameBuffer's init, before this class's properties such as callback are
     * initialized, so it must not use them.
     */
    override fun scheduleParse() {
        // Nothing to schedule for the command builder
    }

    fun intToBytes(value: Int): ByteArray =
        value.toString(16).padStart(8, '0').hexToBytes()

    /**
     * Length counts the command byte plus data; with it inserted at index 2 and data at 7, the
     * frame is header, type, length, command, data, footer, totalling length + 7 as parseFrames
     * expects. Two data bytes give length 3 and a 10-byte frame.
     */
    fun buildCommand(commandCMD: CommandCode, data: ByteArray = byteArrayOf()): ByteArray {
        val lengthBytes = intToBytes(data.size + 1)

        // Types 5 and 7 write the length big-endian, matching the byte order parseFrames uses when
        // reading.
        return if (typeCode == 5.toByte() || typeCode == 7.toByte()) {
            val base = byteArrayOf(header, typeCode, commandCMD.cmd.toByte(), footer)
            base.insertBytes(lengthBytes, 2).insertBytes(data, 7)
        } else {
            // Types 6 and 8 carry the length little-endian.
            val base = byteArrayOf(header, typeCode, commandCMD.cmd.toByte(), footer)
            base.insertBytes(lengthBytes.reversedArray(), 2).insertBytes(data, 7)
        }
    }

    fun readNetworkState(): ByteArray =
        buildCommand(CommandCode.READ_NETWORK_STATE)

    fun readFirmwareVersion(): ByteArray =
        buildCommand(CommandCode.GET_FIRMWARE_VERSION)

    fun readSn(): ByteArray =
        buildCommand(CommandCode.READ_SN)

    fun readPid(): ByteArray =
        buildCommand(CommandCode.READ_PID)

    fun readVid(): ByteArray =
        buildCommand(CommandCode.READ_VID)

    /**
     * Data is the UTF-8 encoding, so the length field counts bytes, not characters.
     */
    fun setWifiPassword(psw: String): ByteArray =
        buildCommand(CommandCode.WRITE_WIFI_PASSWORD, psw.toByteArray())

    fun readWifiPassword(): ByteArray =
        buildCommand(CommandCode.READ_WIFI_PASSWORD)

    fun setWifiSsid(ssid: String): ByteArray =
        buildCommand(CommandCode.WRITE_WIFI_SSID, ssid.toByteArray())

    fun readWifiSsid(): ByteArray =
        buildCommand(CommandCode.READ_WIFI_SSID)

    fun setWorkMode(breatheModeEm: MeterMode): ByteArray =
        buildCommand(CommandCode.WRITE_WORK_MODE, breatheModeEm.mode)

    fun readWorkMode(): ByteArray =
        buildCommand(CommandCode.READ_WORK_MODE)

    fun readKey(): ByteArray =
        buildCommand(CommandCode.READ_KEY)

    var callback: MeterDataCallback? = null

    fun setMeterDataCallback(meterDataCallback: MeterDataCallback) {
        callback = meterDataCallback
    }

    /**
     * Without a callback each complete frame is dropped.
     */
    override fun handleFrame(bytes: ByteArray) {
        callback?.meterRealDataChanged(bytes)
    }


}
