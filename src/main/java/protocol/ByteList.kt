/*
 * Byte queue used as FrameBuffer's receive buffer: bytes are appended at the tail and consumed
 * from the head by takeBytes.
 */
package protocol

class ByteList : ArrayList<Byte> {
    constructor() : super()
    constructor(capacity: Int) : super(capacity)
    /**
     * Copies first, then removes, so a count above size throws before anything is dropped.
     */
    fun takeBytes(count: Int): ByteArray {
        val result = ByteArray(count) { i -> this[i] }
        this.removeRange(0, count)
        return result
    }
    fun addBytes(bytes: ByteArray) {
        for (b in bytes) {
            super.add(b)
        }
    }
    /**
     * end is exclusive: start 2, end 5 appends indices 2, 3 and 4.
     */
    fun addBytesRange(bytes: ByteArray, start: Int, end: Int) {
        for (index in start until end) {
            super.add(bytes[index])
        }
    }
    fun addBytesPrefix(bytes: ByteArray, count: Int) {
        for (index in 0 until count) {
            super.add(bytes[index])
        }
    }
    fun addAllBytes(bytes: Array<Byte>) {
        this.addAll(bytes)
    }
}
