/*
 * Parses one received frame into a pressure reading and its unit, all inside the constructor. It
 * reads the head, the protocol and the big-endian length, then acts only on frames that are long
 * enough for that length and carry command 0xC3. Any exception while reading leaves the remaining
 * fields at their defaults: 0 for pressure and an empty unit.
 */
package com.norribex.communication

import com.norribex.communication.convert.readInt32BE
import java.nio.ByteBuffer
import kotlin.math.pow
import kotlin.math.roundToInt

class MeterBreatheInfo(bytes: ByteArray) {
    private val byteBuffer: ByteBuffer = ByteBuffer.wrap(bytes)
    private var head: Byte = 0
    private var protocol: Byte = 0
    private var dataLength = 0
    private var cmd: Byte = 0
    var pressure = 0f
        private set

    var unit: String = ""
        private set

    init {
        try {
            if (bytes.size > 6) {
                println("bytes:" + bytes.contentToString())
                head = byteBuffer.get()
                protocol = byteBuffer.get()
                dataLength = MeterTools.getDataLength(
                    byteArrayOf(
                        byteBuffer.get(),
                        byteBuffer.get(),
                        byteBuffer.get(),
                        byteBuffer.get()
                    )
                )
                // Absolute get: the command sits right after the four length bytes, at index 6,
                // and the buffer position does not move.
                cmd = byteBuffer.get(6)
                // A full frame is six header bytes, then the command and data bytes counted by the
                // length, then the tail, hence dataLength + 7.
                if (bytes.size >= dataLength + 7) {
                    if (cmd == 0xC3.toByte()) {
                        //第10字节为压强数据长度，压强数据从第14字节开始
                        //前4字节为压强值，第5字节为小数点位置，第7字节为单位
                        val pressureLength = byteBuffer.get(10)
                        // The block must hold at least seven bytes; with fewer, the index reads
                        // below throw and unit stays empty.
                        val cacheByteArray = ByteArray(pressureLength.toInt())
                        println("mark:${byteBuffer.mark()}")
                        byteBuffer.position(14)
                        byteBuffer.get(cacheByteArray, 0, pressureLength.toInt())
                        println(cacheByteArray.contentToString())
                        val pressureValue = byteArrayOf(
                            cacheByteArray[0],
                            cacheByteArray[1],
                            cacheByteArray[2],
                            cacheByteArray[3]
                        ).readInt32BE()
                        val pressurePointPosition = cacheByteArray[4]
                        pressure = pressureValue.toFloat()
                        if (pressurePointPosition > 0) {
                            val scale = 10.0.pow(pressurePointPosition.toInt()).toFloat()
                            pressure =
                                (pressure * scale).roundToInt() / scale
                            // The final value is the raw integer divided by ten to the power of
                            // the decimal position, e.g. 125 with position 1 gives 12.5.
                            pressure =
                                (pressureValue / scale)
                        }
                        println("pressure:${pressure}")
                        // Any other unit byte leaves unit empty.
                        if (cacheByteArray[6].toChar() == 'L') {
                            unit = "cmH2O"
                        } else if (cacheByteArray[6].toChar() == 'y') {
                            unit = "hPa"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
