/*
 * Parses frames whose second byte is 5 and routes results to a DeviceDataListener. Real-time and
 * logger frames are decoded from the whole frame into PackageInfo2, and only RealMeterData or
 * DataLogger3Data is passed on. Other commands arrive as a payload after the base parser has
 * marked the head request complete. Payloads are matched as exact byte pairs, so unlisted values
 * produce no callback.
 */
package app.device.response

import app.callback.DeviceDataListener
import app.data.DataLogger3Data
import app.data.PackageInfo2
import app.data.RealMeterData
import temperature.TempUnit
import com.norribex.communication.convert.toInt16
import com.norribex.communication.convert.toInt32
import protocol.CommandCode

object TempResponseParser:ResponseParser() {

    /**
     * A value of 5 also makes the base parser read the length field big-endian.
     */
    override var dataOffset: Int=5

    override fun parseRealData(bytes: ByteArray) {
        val packageInfo2 = PackageInfo2(bytes)
        if (callback is DeviceDataListener){
            val sg = packageInfo2.data
            if (sg is RealMeterData){
                (callback as DeviceDataListener).onUser(sg)

            }
        }
    }

    /**
     * All handling here needs a DeviceDataListener. Other listeners get nothing.
     */
    override fun parseOtherData(cmd: Byte, length: Int, bytes: ByteArray) {
        if (callback is DeviceDataListener){
            if (cmd == CommandCode.MODE_SWITCH.cmd.toByte()){
                if (length==2){
                    // 00 01 gives TEMP_C and 00 02 gives TEMP_F; any other pair is ignored.
                    if (bytes[0]==0.toByte() && bytes[1]==1.toByte()){
                        //摄氏
                        (callback as DeviceDataListener).onRecord(TempUnit.TEMP_C)
                    }else if (bytes[0]==0.toByte() && bytes[1]==2.toByte()){
                        //华氏
                        (callback as DeviceDataListener).onRecord(TempUnit.TEMP_F)
                    }
                }
            }else if(cmd==CommandCode.MEASURE.cmd.toByte()){
                if (length==2){
                    // 00 00 maps to false and 00 01 to true; other pairs send nothing.
                    if (bytes[0]==0.toByte() && bytes[1]==0.toByte()){
                        (callback as DeviceDataListener).onFlag(false)

                    }else if(bytes[0]==0.toByte() && bytes[1]==1.toByte()){
                        (callback as DeviceDataListener).onFlag(true)
                    }
                }
            }else if(cmd==CommandCode.CALIBRATION.cmd.toByte()){
                if (length==2){
                    val ret = bytes.toInt16()
                    (callback as DeviceDataListener).onCount(ret)
                }
            }else if(cmd==CommandCode.GET_DT26_DATA_LOGGER_NUM.cmd.toByte()){
                // A length of 5 is the command byte plus four payload bytes, read as one 32-bit
                // count.
                if (length==5){
                    val ret = bytes.toInt32()
                    (callback as DeviceDataListener).onTimeout(ret)
                }
            }
        }


    }

    /**
     * Reached for both logger commands; the base parser leaves the request state untouched on this
     * path.
     */
    override fun parseLoggerData(bytes: ByteArray) {
        if (callback is DeviceDataListener){
            val packageInfo2 = PackageInfo2(bytes)
            val sg = packageInfo2.data
            if (sg is DataLogger3Data){
                (callback as DeviceDataListener).onSample(sg)
            }
        }

    }

}
