/*
 * Builds outgoing command frames for the breathing device and hands each complete incoming frame,
 * cut out by the MeterDataBase buffering, to a registered MeterDataCallback. Every getter passes a
 * CommandCMD and an optional payload to getCommand, which wraps them as head, protocol, length,
 * command, data and tail. Read getters send no data, so a read and a write that share a code
 * differ only in payload and length.
 */
package com.norribex.communication

import com.norribex.communication.callback.MeterDataCallback
import com.norribex.communication.convert.hex2ByteArray
import com.norribex.communication.convert.insertByteArrayBE

class MeterBreatheData() : MeterDataBase() {

    private var meterDataCallback: MeterDataCallback? = null

    override fun initCMD() {
    }

    //数据解析
    override fun analysisMeterData(bytes: ByteArray) {
        // Receives a whole frame including head and tail; if no callback has been set, the frame
        // is only printed.
        println("analysisMeterData:" + StringUtil.byte2Hex(bytes))
        meterDataCallback?.meterRealDataChanged(bytes)
    }

    fun setMeterDataCallback(meterDataCallback: MeterDataCallback) {
        this.meterDataCallback = meterDataCallback
    }

    fun getWriteWorkModeCommand(breatheModeEm: BreatheModeEm): ByteArray {
        return getCommand(CommandCMD.WRITE_WORK_MODE, breatheModeEm.mode)
    }

    fun getReadWorkModeCommand(): ByteArray {
        return getCommand(CommandCMD.READ_WORK_MODE)
    }

    fun getWriteWifiSSIDCommand(ssid: String): ByteArray {
        // toByteArray encodes UTF-8, so the length counts bytes, not characters.
        return getCommand(CommandCMD.WRITE_WIFI_SSID, ssid.toByteArray())
    }

    fun getReadWifiSSIDCommand(): ByteArray {
        return getCommand(CommandCMD.READ_WIFI_SSID)
    }

    fun getWriteWifiPswCommand(psw: String): ByteArray {
        return getCommand(CommandCMD.WRITE_WIFI_PASSWORD, psw.toByteArray())
    }

    fun getReadWifiPswCommand(): ByteArray {
        return getCommand(CommandCMD.READ_WIFI_PASSWORD)
    }

    fun getReadNetworkStateCommand(): ByteArray {
        return getCommand(CommandCMD.READ_NETWORK_STATE)
    }

    fun getReadSNCommand(): ByteArray {
        return getCommand(CommandCMD.READ_SN)
    }

    fun getReadKeyCommand(): ByteArray {
        return getCommand(CommandCMD.READ_KEY)
    }

    fun getReadPidCommand(): ByteArray {
        return getCommand(CommandCMD.READ_PID)
    }

    fun getReadVidCommand(): ByteArray {
        return getCommand(CommandCMD.READ_VID)
    }

    //帧格式：头、协议、4字节长度、命令、数据、尾
    private fun getCommand(commandCMD: CommandCMD, data: ByteArray = byteArrayOf()): ByteArray {
        // The length field covers the command byte plus the data: an empty payload gives 1, and a
        // 5-byte SSID gives 6.
        val lengthByte = getDataLength(data.size + 1)
        val byteArray = byteArrayOf(head, protocol, commandCMD.cmd, tail)
        return byteArray.insertByteArrayBE(lengthByte, 2).insertByteArrayBE(data, 7)
    }

    /**
     * Writes the count as eight hex digits, e.g. 6 becomes "00000006", which hex2ByteArray turns
     * into the length bytes.
     */
    fun getDataLength(size: Int): ByteArray {
        return size.toString(16).padStart(8, '0').hex2ByteArray()
    }

}
