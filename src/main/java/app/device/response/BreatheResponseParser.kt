/*
 * Decodes frames with the default second byte 7. Real-time frames become a MeterResponse for
 * onSync, and a read-work-mode reply becomes a MeterMode for onDataReady. Both paths need an
 * ExtendedListener, and logger frames are dropped.
 */
package app.device.response

import app.callback.ExtendedListener
import protocol.CommandCode
import protocol.MeterMode
import protocol.MeterResponse

object BreatheResponseParser: ResponseParser() {

    override fun parseRealData(bytes: ByteArray) {
        val responseInfo = MeterResponse(bytes)
        if (callback is ExtendedListener){
            (callback as ExtendedListener).onSync(responseInfo)
        }

    }

    override fun parseOtherData(cmd: Byte, length: Int, bytes: ByteArray) {
        if(cmd==CommandCode.READ_WORK_MODE.cmd.toByte()){
            // The length counts the command byte, so 3 or more means at least two payload bytes.
            if (length>=3 && callback is ExtendedListener){
                val r = MeterMode.fromMode(bytes)
                (callback as ExtendedListener).onDataReady(r)
            }
        }
    }

    override fun parseLoggerData(bytes: ByteArray) {

    }
}
