/*
 * Forwards byte arrays posted to this handler's looper into MeterBreatheData's buffer.
 */
package com.norribex.healthble.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.norribex.communication.MeterBreatheData

class ParseHandler(looper: Looper, val meterBreatheData: MeterBreatheData?) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Only arg1 == 1 with a ByteArray is buffered; a null meterBreatheData drops it.
        when (msg.arg1) {
            1 -> if (msg.obj is ByteArray) {
                meterBreatheData?.addBuffer(msg.obj as ByteArray)
            }
        }
    }
}
