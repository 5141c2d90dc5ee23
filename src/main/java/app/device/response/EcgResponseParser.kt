/*
 * Handles frames whose second byte is 6, which makes the base parser read the length field with
 * bigEndian false. Real-time frames are decoded into PackageInfo2 and passed on only when they
 * hold RealMeterData. The real-data switch and electrode status replies are read as 16-bit values.
 * Every callback here needs a SuperListener, and logger frames are ignored.
 */
package app.device.response

import app.callback.SuperListener
import app.data.PackageInfo2
import app.data.RealMeterData
import com.norribex.communication.convert.toInt16
import protocol.CommandCode

object EcgResponseParser: ResponseParser(){

    override var dataOffset: Int=6

    override fun parseRealData(bytes: ByteArray) {
        // The package is decoded even when no SuperListener is registered.
        val packageInfo2 = PackageInfo2(bytes)
        if (callback is SuperListener){
            val sg = packageInfo2.data
            if (sg is RealMeterData){
                (callback as SuperListener).onThis(sg)

            }
        }

    }

    override fun parseOtherData(cmd: Byte, length: Int, bytes: ByteArray) {
        if (callback is SuperListener){
            if(cmd==CommandCode.REAL_DATA_SWITCH.cmd.toByte()){
                // Exactly two payload bytes are required; any other size is skipped without a
                // callback.
                if (bytes.size==2){
                    val realDataSwitch  = bytes.toInt16()
                    (callback as SuperListener).onIf(realDataSwitch)
                }
            }else if(cmd==CommandCode.ELECTRODE_STATUS.cmd.toByte()){
                if (bytes.size==2){
                    val surplus = bytes.toInt16()
                    (callback as SuperListener).onCatch(surplus)

                }
            }
        }

    }

    override fun parseLoggerData(bytes: ByteArray) {

    }
}
