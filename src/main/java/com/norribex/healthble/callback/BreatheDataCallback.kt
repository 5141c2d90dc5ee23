/*
 * Receives results from a breathing device: live readings, raw bytes read back for SN, VID, PID,
 * key, Wi-Fi SSID and password, success flags for the network read and Wi-Fi writes, and the work
 * mode.
 */
package com.norribex.healthble.callback

import com.norribex.communication.BreatheModeEm
import com.norribex.communication.MeterBreatheInfo
import java.io.IOException

interface BreatheDataCallback {
    fun onBreatheRealDataChange(meterBreatheInfo: MeterBreatheInfo)

    /**
     * Byte-array reads declare IOException, so Java implementers may throw it.
     */
    @Throws(IOException::class)
    fun onReadSNResult(snValue: ByteArray)
    @Throws(IOException::class)
    fun onReadVidResult(vidValue: ByteArray)
    @Throws(IOException::class)
    fun onReadPidResult(pidValue: ByteArray)
    @Throws(IOException::class)
    fun onReadKeyResult(key: ByteArray)
    fun onReadNetworkResult(success: Boolean)

    @Throws(IOException::class)
    fun onReadWifiSSIDResult(ssid: ByteArray)
    fun onWriteWifiSSIDResult(success: Boolean)
    @Throws(IOException::class)
    fun onReadWifiPswResult(psw: ByteArray)
    fun onWriteWifiPswResult(success: Boolean)
    fun onReadWorkModeResult(mode: BreatheModeEm)
}
