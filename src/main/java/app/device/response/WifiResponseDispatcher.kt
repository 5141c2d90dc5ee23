/*
 * Dispatches an already-decoded PackageInfo2 to a FullListener, apart from ResponseParser and its
 * byte-level checks. A null frame marks the head request FAILURE. Any other frame marks it
 * COMPLETE before dispatch, and its data is cast to StringData or ShortData according to
 * valueEnum. A cast that fails throws, and the catch then overrides the state with FAILURE.
 */
package app.device.response

import app.ble.command.CommandManager
import app.ble.command.RequestState
import app.callback.FullListener
import app.data.PackageInfo2
import app.data.ShortData
import app.data.StringData
import app.logging.Logger
import app.model.DataType
import protocol.CommandCode

@Deprecated("作废，血压计wifi版设备不和App进行蓝牙实时数据通信")
object WifiResponseDispatcher {

    /**
     * Held on the shared object, so one listener serves all callers until it is replaced.
     */
    var callback: FullListener?=null
    val TAG = "ParseResponse"

    /**
     * Only zero counts as success; any other status gives false.
     */
    fun isSuccessCode(code: Short) = code == 0.toShort()

    fun parseFrame(packageInfo2: PackageInfo2?) {
        try {
            packageInfo2?.let {
                Logger.error("parseResponseData:" + packageInfo2)
                val cmd = packageInfo2.command
                val sg = packageInfo2.data
                val valueEnum = packageInfo2.valueEnum
                // Set before dispatch, so unmatched commands still end COMPLETE with no callback.
                CommandManager.updateHeadState(RequestState.COMPLETE)
                // Commands are compared as raw values here, not converted to bytes as in
                // ResponseParser.
                if (cmd == CommandCode.WRITE_WIFI_SSID.cmd) {
                    if (valueEnum == DataType.StringValue) {
                        callback?.onText((sg as StringData).value)
                    } else {
                        callback?.onToggle(isSuccessCode((sg as ShortData).value.toShort()))
                    }
                } else if (cmd == CommandCode.WRITE_WIFI_PASSWORD.cmd) {
                    if (valueEnum == DataType.StringValue) {
                        callback?.onPassword((sg as StringData).value)
                    } else {
                        callback?.onState(isSuccessCode((sg as ShortData).value.toShort()))
                    }
                } else if (cmd == CommandCode.READ_NETWORK_STATE.cmd) {
                    // A network-state reply that is not a short reports false.
                    if (valueEnum == DataType.ShortValue) {
                        callback?.onReady(isSuccessCode((sg as ShortData).value.toShort()))
                    } else {
                        callback?.onReady(false)
                    }
                } else if (cmd == CommandCode.READ_SN.cmd) {
                    if (valueEnum == DataType.StringValue) {
                        callback?.onValue((sg as StringData).value)
                    }
                } else if (cmd == CommandCode.READ_KEY.cmd) {
                    if (valueEnum == DataType.StringValue) {
                        callback?.onKey((sg as StringData).value)
                    }
                } else if (cmd == CommandCode.READ_PID.cmd) {

                    // PID and VID replies are cast to StringData without checking valueEnum, so
                    // any other type ends in the catch.
                    callback?.onInfo((sg as StringData).value)
                } else if (cmd == CommandCode.READ_VID.cmd) {

                    callback?.onName((sg as StringData).value)

                }  else if (cmd == CommandCode.SET_TIME_ZONE.cmd) {

                    // Time-zone replies pass no value on; only onIdle is called.
                    callback?.onIdle()

                }
            } ?: let {
                CommandManager.updateHeadState(RequestState.FAILURE)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            CommandManager.updateHeadState(RequestState.FAILURE)
        }
    }



}
