/*
 * Decodes frame length fields.
 */
package com.norribex.communication

object MeterTools {

    //4字节大端长度
    fun getDataLength(byteArray: ByteArray): Int {
        // Bytes are masked to 0..255; e.g. 00 00 01 02 gives 258.
        return (byteArray[0].toInt() and 0xFF) shl 24 or
                ((byteArray[1].toInt() and 0xFF) shl 16) or
                ((byteArray[2].toInt() and 0xFF) shl 8) or
                (byteArray[3].toInt() and 0xFF)
    }

}
