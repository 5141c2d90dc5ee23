/*
 * Packs four bytes into a 32-bit Int, big-endian by default or little-endian on request.
 */
package protocol

object ByteConverter {
    /**
     * Reads only indices 0..3 and throws if fewer exist; masking with 0xFF stops sign extension,
     * so {0, 0, 1, 0xFF} gives 511.
     */
    fun bytesToInt(byteArray: ByteArray, bigEndian: Boolean = true): Int {
        return if (bigEndian) {
            ((byteArray[0].toInt() and 0xFF) shl 24) or
                    ((byteArray[1].toInt() and 0xFF) shl 16) or
                    ((byteArray[2].toInt() and 0xFF) shl 8) or
                    (byteArray[3].toInt() and 0xFF)
        } else {
            ((byteArray[3].toInt() and 0xFF) shl 24) or
                    ((byteArray[2].toInt() and 0xFF) shl 16) or
                    ((byteArray[1].toInt() and 0xFF) shl 8) or
                    (byteArray[0].toInt() and 0xFF)
        }
    }

}
