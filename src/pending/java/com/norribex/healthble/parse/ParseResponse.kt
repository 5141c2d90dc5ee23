/*
 * Decodes response packets received from the device and routes them to a single registered
 * listener, while reporting each command's outcome to CommandManager. parseResponseData checks the
 * packet's length and header, then branches on the command byte at index 6. One code carries
 * streamed breathing data. Any other code completes the pending task and dispatches the payload by
 * command. The listener is shared state that is set and cleared by the two registration methods.
 */
package com.norribex.healthble.parse

import com.norribex.communication.BreatheModeEm
import com.norribex.communication.CommandCMD
import com.norribex.communication.MeterBreatheInfo
import com.norribex.communication.MeterTools
import com.norribex.communication.StringUtil
import com.norribex.healthble.callback.BreatheDataCallback
import com.norribex.healthble.manager.CommandManager
import com.norribex.healthble.manager.CommandState
import com.velvonex.Tools.log

object ParseResponse {

    private const val TAG = "ParseResponse"

    /**
     * Holds only one listener at a time, and setting a new one replaces the previous one. While it
     * is null, every decoded result is silently dropped.
     */
    private var breatheDataCallback: BreatheDataCallback? = null

    fun parseResponseData(byteArray: ByteArray?) {
        try {
            if (byteArray == null || byteArray.isEmpty()) {
                return
            }
            log.e("parseResponseData:${StringUtil.printByte2Hex(byteArray)}")
            // A packet of seven bytes or fewer cannot hold the command byte at index 6, so the
            // pending task is failed.
            if (byteArray.size <= 6) {
                //长度不对
                CommandManager.finishTask(CommandState.FAILURE)
                return
            }
            //包头不对
            if (byteArray[0] != (-43).toByte() ||
                byteArray[1] != 7.toByte()
            ) {
                CommandManager.finishTask(CommandState.FAILURE)
                return
            }
            val c = byteArray[6]
            // Streamed data does not finish the pending command task, unlike every other command
            // code.
            if (c == (-61).toByte()) {
                val infoBean = MeterBreatheInfo(byteArray)
                breatheDataCallback?.onBreatheRealDataChange(infoBean)
            } else {
                // The task is marked complete before the payload is checked, so a malformed
                // payload still counts as a completed command.
                CommandManager.finishTask(CommandState.COMPLETE)
                val ack = ByteArray(4)
                System.arraycopy(byteArray, 2, ack, 0, 4)
                // The length comes from the four bytes at indices 2 to 5. The content after the
                // command byte is one byte shorter than this length. For example, a length of 3
                // gives two content bytes, taken from indices 7 and 8.
                val dataLength = MeterTools.getDataLength(ack)
                val content = ByteArray(dataLength - 1)
                System.arraycopy(byteArray, 7, content, 0, content.size)
                if (c == CommandCMD.WRITE_WIFI_SSID.cmd) {//写入wifi ssid的回应
                    // A length above 3 means the content holds more than the two status bytes, so
                    // it is handled as a read result rather than a write acknowledgement.
                    if (dataLength > 3) {//读取wifi ssid
                        breatheDataCallback?.onReadWifiSSIDResult(content)
                    } else {//写入wifi 回应
                        breatheDataCallback?.onWriteWifiSSIDResult(ackState(content))
                    }
                } else if (c == CommandCMD.WRITE_WIFI_PASSWORD.cmd) {//写入wifi password的回应
                    if (dataLength > 3) {//读取wifi password
                        breatheDataCallback?.onReadWifiPswResult(content)
                    } else {//写入wifi 回应
                        breatheDataCallback?.onWriteWifiPswResult(ackState(content))
                    }
                } else if (c == CommandCMD.READ_NETWORK_STATE.cmd) {//读取 网络状态
                    if (dataLength == 3) {
                        breatheDataCallback?.onReadNetworkResult(ackState(content))
                    } else {
                        breatheDataCallback?.onReadNetworkResult(false)
                    }
                } else if (c == CommandCMD.READ_SN.cmd) {//读取sn
                    if (dataLength > 3) {
                        breatheDataCallback?.onReadSNResult(content)
                    }
                } else if (c == CommandCMD.READ_KEY.cmd) {//读取key
                    if (dataLength > 3) {
                        breatheDataCallback?.onReadKeyResult(content)
                    }
                } else if (c == CommandCMD.READ_PID.cmd) {//读取 pid
                    breatheDataCallback?.onReadPidResult(content)
                } else if (c == CommandCMD.READ_VID.cmd) {//读取 vid
                    breatheDataCallback?.onReadVidResult(content)
                } else if (c == CommandCMD.READ_WORK_MODE.cmd) {//读取工作模式
                    if (dataLength >= 3) {
                        breatheDataCallback?.onReadWorkModeResult(BreatheModeEm.valueOf(content))
                    }
                }
            }
        } catch (e: Exception) {
            // If the length runs past the array or is below 1, the copy throws and the error is
            // only printed, so no callback fires for that packet.
            e.printStackTrace()
        }
    }

    //成功返回true
    private fun ackState(content: ByteArray?): Boolean {
        // Returns true only for exactly two bytes that are both zero. Null or any other size
        // counts as failure.
        if (content == null || content.size != 2) {
            return false
        }
        return content[0] == 0x00.toByte() && content[1] == 0x00.toByte()
    }

    fun setBreatheDataCallback(breatheDataCallback: BreatheDataCallback) {
        ParseResponse.breatheDataCallback = breatheDataCallback
    }

    fun removeBreatheDataCallback() {
        breatheDataCallback = null
    }

}
