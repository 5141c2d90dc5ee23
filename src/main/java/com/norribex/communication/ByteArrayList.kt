/*
 * A growable list of bytes used as a receive buffer: bytes are appended in bulk from arrays, and
 * whole frames are taken off the front with copyTo.
 */
package com.norribex.communication

class ByteArrayList : ArrayList<Byte> {

    constructor() : super()

    constructor(capacity: Int) : super(capacity)

    override fun contains(element: Byte): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: Byte): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Byte): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: Byte): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Byte {
        return super.removeAt(index)
    }

    fun addRange(bytes: Array<Byte>) {
        super.addAll(listOf(*bytes))
    }

    fun addRange(bytes: ByteArray) {
        bytes.forEach {
            super.add(it)
        }
    }

    /**
     * Copies bytes[0] to bytes[length - 1]; a length beyond the array throws after the earlier
     * bytes were already added.
     */
    fun addRange(bytes: ByteArray, length: Int) {
        for (i in 0 until length) {
            super.add(bytes[i])
        }
    }

    fun addRange(bytes: ByteArray, startIndex: Int, length: Int) {
        for (i in startIndex until startIndex + length) {
            super.add(bytes[i])
        }
    }

    //取出前length个字节并从缓存中移除
    fun copyTo(length: Int): ByteArray {
        // A length larger than the list throws before anything is removed; e.g. copyTo(8) on 10
        // buffered bytes returns the first 8 and leaves 2.
        val result = ByteArray(length)
        for (i in 0 until length) {
            result[i] = super.get(i)
        }
        super.removeRange(0, length)
        return result
    }

    fun removeBufferRange(start: Int, end: Int) {
        super.removeRange(start, end)
    }

}
