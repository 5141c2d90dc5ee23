/*
 * Base decoder for device frames. parse checks the header, then either hands real-time and logger
 * frames whole to a subclass, or marks the head request in CommandManager complete, cuts the
 * payload using the frame's length field and dispatches common replies to the BaseListener.
 * Unknown commands go to parseOtherData. Subclasses differ by dataOffset, which both identifies
 * their frames and picks the length byte order.
 */
package app.device.response

import app.ble.command.CommandManager
import app.ble.command.RequestState
import app.callback.BaseListener
import app.logging.Logger
import com.norribex.communication.convert.readInt
import com.norribex.communication.convert.readIntBE
import com.norribex.communication.convert.toHexStr
import com.norribex.communication.convert.toInt16
import protocol.ByteConverter
import protocol.CommandCode
import protocol.bytesToHexList

/**
 * 功能描述:响应数据解析器基类
 */
abstract class ResponseParser  {
    /**
     * Holds one listener per parser object; registering replaces the previous one, and subclasses
     * cast it to their own listener type.
     */
    var callback: BaseListener?=null
    /**
     * Must equal the frame's second byte. Values 5 and 7 read the length big-endian; any other
     * value reads it with bigEndian false.
     */
    open var dataOffset:Int=7
    val TAG = "ParseResponse"
    fun registerCallback(basicDataCallback: BaseListener) {
        this.callback = basicDataCallback
    }

    fun clearCallback(){
        this.callback = null
    }


    /**
     * True only for exactly two zero bytes; null or any other size gives false.
     */
    fun isZeroAck(bytes: ByteArray?):Boolean{
        if (bytes?.size==2){
            return bytes[0]==0.toByte() && bytes[1]==0.toByte()
        }else{
            return false
        }
    }


    fun parse(bytes: ByteArray?){
        try{
            // Null or empty input is ignored and leaves the request state untouched.
            if (bytes != null && bytes.isNotEmpty()){
                Logger.error("parseResponseData:"+bytes.copyOf(minOf(bytes.size,7)).bytesToHexList())
                // At least seven bytes are needed so that the command byte at index 6 exists.
                if (bytes.size>6){
                    if (bytes[0] == 0xD5.toByte() && bytes[1]==dataOffset.toByte() ){
                        val cmd = bytes[6]
                        // Real-time and logger frames leave the request state unchanged and
                        // receive the whole frame, not a cut payload.
                        if (cmd==CommandCode.REAL_DATA.cmd.toByte()){

                            parseRealData(bytes)

                        }else if(cmd==CommandCode.READ_DATA_LOGGER.cmd.toByte() ||
                            cmd==CommandCode.GET_DT26_DATA_LOGGER.cmd.toByte()){
                            //数据追踪
                            parseLoggerData(bytes)

                        }else{
                            CommandManager.updateHeadState(RequestState.COMPLETE)
                            val lenBytes = ByteArray(4)
                            val use2Byte = dataOffset==5 || dataOffset==7
                            System.arraycopy(bytes,2,lenBytes,0,4)
                            val ret = ByteConverter.bytesToInt(lenBytes, bigEndian = use2Byte)
                            // The length counts the command byte, so the payload is one byte
                            // shorter and starts after it. For example, a length field of 3 copies
                            // two bytes from index 7. A length beyond the frame makes the copy
                            // throw, and the catch swallows it after the state was already set to
                            // COMPLETE.
                            val dataRet = ByteArray(ret-1)
                            System.arraycopy(bytes,7,dataRet,0,ret-1)
                            if (cmd==CommandCode.WRITE_WIFI_SSID.cmd.toByte()){
                                // A length above 3 means more than two payload bytes, which are
                                // read as text; otherwise the two bytes are a status checked by
                                // isZeroAck.
                                if (ret>3){
                                    Logger.error("onReadWifiSSIDResult:"+dataRet.toHexStr())
                                    callback?.onText(String(dataRet))
                                }else{
                                    callback?.onToggle(isZeroAck(dataRet))
                                }

                            }else if(cmd==CommandCode.WRITE_WIFI_PASSWORD.cmd.toByte()){
                                if (ret>3){
                                    Logger.error("onReadWifiPswResult")
                                    callback?.onPassword(String(dataRet))
                                }else{
                                    callback?.onState(isZeroAck(dataRet))
                                }

                            }else if(cmd==CommandCode.READ_NETWORK_STATE.cmd.toByte() ){
                                // Only a two-byte payload is read as a status; any other length
                                // reports false.
                                if (ret==3){
                                    callback?.onReady(isZeroAck(dataRet))
                                }else{
                                    callback?.onReady(false)
                                }

                            }else if(cmd==CommandCode.READ_SN.cmd.toByte()){
                                if (ret>3){
                                    Logger.error("onReadSNResult:"+dataRet.toHexStr())
                                    callback?.onValue(String(dataRet))
                                }
                            }else if(cmd==CommandCode.READ_KEY.cmd.toByte()){
                                if (ret>3){
                                    Logger.error("onReadKeyResult")
                                    callback?.onKey(String(dataRet))
                                }
                            }else if(cmd==CommandCode.READ_PID.cmd.toByte()){
                                Logger.error("onReadPidResult:"+dataRet.toHexStr())
                                callback?.onInfo(String(dataRet))
                            }else if(cmd==CommandCode.READ_VID.cmd.toByte()){
                                Logger.error("onReadVidResult:"+dataRet.toHexStr())
                                callback?.onName(String(dataRet))
                            }else if(cmd==CommandCode.GET_DEVICE_BATTERY.cmd.toByte()){
                                callback?.onStep(dataRet.toInt16())
                            }else if(cmd==CommandCode.SET_TIME_ZONE.cmd.toByte()){
                                // Needs at least eight payload bytes; the second value is read
                                // big-endian from offset 4.
                                callback?.onRange(dataRet.readInt(),dataRet.readIntBE(4))
                            }else if(cmd==CommandCode.GET_FIRMWARE_VERSION.cmd.toByte()){
                                Logger.error("onGetFirmwareVersionResult:"+dataRet.toHexStr())
                                callback?.onEvent(String(dataRet))
                            }else{
                                // The subclass gets the length including the command byte and the
                                // payload without it.
                                parseOtherData(cmd,ret,dataRet)
                            }
                        }


                    }else{
                        // A wrong start byte, or a second byte other than dataOffset, fails the
                        // head request.
                        CommandManager.updateHeadState(RequestState.FAILURE)
                    }
                }else{
                    CommandManager.updateHeadState(RequestState.FAILURE)
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    abstract fun parseRealData(bytes: ByteArray)


    abstract fun parseOtherData(cmd:Byte,length:Int,bytes: ByteArray)

    abstract fun parseLoggerData(bytes: ByteArray)



}
