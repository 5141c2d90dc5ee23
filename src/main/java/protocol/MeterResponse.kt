/*
 * Parses one reply frame into a pressure reading. Only frames whose command byte at index 6 is
 * 0xC3 and whose declared length fits the array are decoded; any exception is caught and printed,
 * so a failure leaves the fields as set so far.
 */
package protocol

import com.norribex.communication.convert.readInt
import java.nio.ByteBuffer
import kotlin.experimental.and
import kotlin.math.pow

class MeterResponse(bytes: ByteArray) {
    var buffer: ByteBuffer
    var status:String=""
    private var startByte: Byte = 0
    /**
     * Holds byte index 1, where buildCommand puts typeCode.
     */
    private var length: Byte = 0
    private var frameLength = 0
    private var frameType: Byte = 0
    var pressure: Float = 0f

    init {
        buffer = ByteBuffer.wrap(bytes)
        try {
            if (bytes.size > 6) {
                println("bytes:" + bytes.contentToString())
                startByte = buffer.get()
                length = buffer.get()
                // Always big-endian here, whatever the device type.
                frameLength = ByteConverter.bytesToInt(
                    byteArrayOf(
                        buffer.get(),
                        buffer.get(),
                        buffer.get(),
                        buffer.get()
                    )
                )
                frameType = buffer.get(6)
                val cmd = frameType
                if (bytes.size >= frameLength + 7 && cmd == 0xc3.toByte()) {
                    // Byte 10 gives the data size; data is copied from offset 14, and a size too
                    // large for the rest of the frame throws BufferUnderflowException.
                    val dataLength = buffer.get(10)
                    val data = ByteArray(dataLength.toInt())
                    println("mark:" + buffer.mark())
                    buffer.position(12 + 2)
                    buffer[data, 0, dataLength.toInt()]
                    val datas = data.contentToString()
                    println(datas)
                    val rawPressure = byteArrayOf(
                        data[0],
                        data[1],
                        data[2],
                        data[3]
                    ).readInt()
                    // The and keeps a signed Byte, so exponents of 0x80 and above are negative and
                    // skip scaling.
                    val tmpdata = (data[4] and 0xff.toByte())
                    this.pressure = rawPressure.toFloat()
                    if (tmpdata > 0) {
                        val tmp = Math.round(this.pressure * (tmpdata * 10)).toFloat()
                        // Divides by 10 to the exponent: raw 1234 with exponent 2 gives 12.34.
                        this.pressure = rawPressure / 10.0.pow(tmpdata.toInt()).toFloat()
                    }
                    println("pressure:" + this.pressure)
                    if (data[6] == 0x4C.toByte()) {
                        status = ""
                    } else if (data[6] == 0x79.toByte()) {
                        status = ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
