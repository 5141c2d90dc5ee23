/*
 * Extension functions on ByteArray that read and write signed and unsigned integers, floats,
 * epoch-second timestamps and hex or ASCII text at byte offsets, in big- or little-endian order,
 * plus helpers that slice and splice arrays. Reads leave the array unchanged, while write
 * functions change the receiver in place and return it, so calls can be chained. Most functions
 * guard their offset with checkOffset first. String writers convert ASCII to a hex string, then go
 * through writeString and writeStringAt, which parse each two-digit pair into one byte.
 */
@file:JvmName("ByteArrayExtKt")

package com.norribex.communication.convert

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

/**
 * The end is clamped to the array size, so a slice may be shorter than length: size 4, offset 2,
 * length 5 gives bytes 2..3.
 */
fun ByteArray.sliceBytes(offset: Int, length: Int): ByteArray {
    checkOffset(offset)
    val copy = this.copyOfRange(offset, if (length + offset > this.size) this.size else length + offset)
    return copy
}

/**
 * Inserts [insertArray] in reversed byte order; [insertArray] itself is reversed in place.
 */
fun ByteArray.insertBytesChecked(
    insertArray: ByteArray,
    offset: Int = 0,
    start: Int = 0,
    length: Int = insertArray.size - start
): ByteArray {
    // start and length index the reversed array: inserting [1,2,3] with start 1 and length 2 takes
    // [2,1] from the reversed [3,2,1].
    insertArray.reverse()
    val bs = this.copyOfRange(0, offset)
    val last = this.copyOfRange(offset, this.size)
    // The result is a new, longer array and the receiver is left unchanged; offset may equal size,
    // which appends at the end.
    return bs + insertArray.copyOfRange(start, length + start) + last
}

/**
 * Same splice without reversal: [A,B] with [X,Y] at offset 1 gives [A,X,Y,B].
 */
fun ByteArray.insertBytes(
    insertArray: ByteArray,
    offset: Int = 0,
    start: Int = 0,
    length: Int = insertArray.size - start
): ByteArray {
    val bs = this.copyOfRange(0, offset)
    val last = this.copyOfRange(offset, this.size)
    return bs + insertArray.copyOfRange(start, length + start) + last
}

fun ByteArray.toHexString(withSpace: Boolean = true): String {
    return joinToString("") {
        // Masking with 0xFF keeps negative bytes from printing as "-1". With withSpace, a space
        // follows every byte, including the last: [0x0A,0xFF] gives "0A FF ".
        it.toInt().and(0xFF).toString(16).padStart(2, '0').uppercase() + if (withSpace) " " else ""
    }
}

fun ByteArray.toAsciiString(withSpace: Boolean = false): String {
    // Bytes are not masked, so 0x80..0xFF become chars U+FF80..U+FFFF rather than Latin-1
    // characters.
    return this.map { it.toInt().toChar() }.joinToString(if (withSpace) " " else "")
}

fun ByteArray.readString(
    offset: Int,
    length: Int,
    encoding: String = "hex",
    withSpace: Boolean = encoding.lowercase() == "hex"
): String {
    // withSpace defaults to true only for hex, and any other encoding name returns an empty
    // string.
    when (encoding.lowercase()) {
        "hex" -> {
            return this.sliceBytes(offset, length).toHexString(withSpace)
        }
        "ascii" -> {
            return this.sliceBytes(offset, length).map { it.toInt().toChar() }
                .joinToString(if (withSpace) " " else "")
        }
        else -> return ""
    }
}

fun ByteArray.readByte(offset: Int = 0): Int {
    checkOffset(offset)
    return this[offset].toInt()
}

fun ByteArray.readUByte(offset: Int = 0): Int {
    checkOffset(offset)
    // Masking gives 0..255 where readByte gives -128..127.
    return this[offset].toInt() and 0xFF
}

fun ByteArray.readUShortBE(offset: Int = 0): Int {
    checkOffset(offset, 2)
    // First byte is high: 01 2C gives 300.
    return (this[offset].toInt() and 0xFF shl 8) or (this[offset + 1].toInt() and 0xFF)
}

fun ByteArray.readUShortLE(offset: Int = 0): Int {
    checkOffset(offset, 2)
    // Second byte is high: 2C 01 gives 300.
    return (this[offset + 1].toInt() and 0xFF shl 8) or (this[offset].toInt() and 0xFF)
}

fun ByteArray.readShortBE(offset: Int = 0): Int {
    checkOffset(offset, 2)
    // The high byte is not masked, so its sign carries through: FF FE gives -2.
    return (this[offset].toInt() shl 8) or (this[offset + 1].toInt() and 0xFF)
}

fun ByteArray.readShortLE(offset: Int = 0): Int {
    checkOffset(offset, 2)
    return (this[offset + 1].toInt() shl 8) or (this[offset].toInt() and 0xFF)
}

fun ByteArray.readUIntLE(offset: Int = 0): Long {
    checkOffset(offset, 4)
    // Returned as Long so all four bytes stay unsigned: FF FF FF FF gives 4294967295, not -1.
    return ((this[offset + 3].toLong() and 0xFF shl 24) or
            (this[offset + 2].toLong() and 0xFF shl 16) or
            (this[offset + 1].toLong() and 0xFF shl 8) or
            (this[offset].toLong() and 0xFF))
}

fun ByteArray.readUIntBE(offset: Int = 0): Long {
    checkOffset(offset, 4)
    return ((this[offset].toLong() and 0xFF shl 24) or
            (this[offset + 1].toLong() and 0xFF shl 16) or
            (this[offset + 2].toLong() and 0xFF shl 8) or
            (this[offset + 3].toLong() and 0xFF))
}

fun ByteArray.readIntBE(offset: Int = 0): Int {
    checkOffset(offset, 4)
    // Bit 31 comes from the first byte, so 80 00 00 00 gives Int.MIN_VALUE.
    return ((this[offset].toInt() shl 24) or
            (this[offset + 1].toInt() and 0xFF shl 16) or
            (this[offset + 2].toInt() and 0xFF shl 8) or
            (this[offset + 3].toInt() and 0xFF))
}

fun ByteArray.readIntLE(offset: Int = 0): Int {
    checkOffset(offset, 4)
    return ((this[offset + 3].toInt() shl 24) or
            (this[offset + 2].toInt() and 0xFF shl 16) or
            (this[offset + 1].toInt() and 0xFF shl 8) or
            (this[offset].toInt() and 0xFF))
}

/**
 * Reinterprets the 32 bits as an IEEE 754 float: 00 00 80 3F gives 1.0f.
 */
fun ByteArray.readFloatLE(offset: Int = 0): Float =
    java.lang.Float.intBitsToFloat(this.readIntLE(offset))

fun ByteArray.readFloatBE(offset: Int = 0): Float =
    java.lang.Float.intBitsToFloat(this.readIntBE(offset))

@SuppressLint("SimpleDateFormat")
fun ByteArray.formatDateBE(
    offset: Int = 0,
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): String = SimpleDateFormat(pattern).format((this.readUIntBE(offset)) * 1000)

@SuppressLint("SimpleDateFormat")
fun ByteArray.formatDateLE(
    offset: Int = 0,
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): String = SimpleDateFormat(pattern).format((this.readUIntLE(offset)) * 1000)

fun ByteArray.writeByte(
    value: Int, offset: Int = 0
): ByteArray {
    checkOffset(offset)
    var v = value
    // Only the low 8 bits are kept: 0x1FF stores 0xFF.
    this[offset] = v.toByte()
    return this
}

fun ByteArray.writeShortLE(
    value: Int, offset: Int = 0
): ByteArray {
    checkOffset(offset, 2)
    var v = value
    // Low byte first: 300 stores 2C 01, and bits above 16 are dropped.
    this[offset] = (v and 0xFF).toByte()
    v = v ushr 8
    this[offset + 1] = (v and 0xFF).toByte()
    return this
}

fun ByteArray.writeShortBE(
    value: Int, offset: Int = 0
): ByteArray {
    checkOffset(offset, 2)
    var v = value
    // High byte first: 300 stores 01 2C.
    this[offset + 1] = (v and 0xFF).toByte()
    v = v ushr 8
    this[offset] = (v and 0xFF).toByte()
    return this
}

fun ByteArray.writeIntLE(
    value: Long, offset: Int = 0
): ByteArray {
    checkOffset(offset, 4)
    var v = value
    // The value is a Long so unsigned 32-bit values fit, and only the low 32 bits are stored:
    // 0x12345678 gives 78 56 34 12.
    this[offset] = (v and 0xFF).toByte()
    v = v ushr 8
    this[offset + 1] = (v and 0xFF).toByte()
    v = v ushr 8
    this[offset + 2] = (v and 0xFF).toByte()
    v = v ushr 8
    this[offset + 3] = (v and 0xFF).toByte()
    return this
}

fun ByteArray.writeIntBE(
    value: Long, offset: Int = 0
): ByteArray {
    checkOffset(offset, 4)
    var v = value
    // 0x12345678 gives 12 34 56 78.
    this[offset + 3] = (v and 0xFF).toByte()
    v = v ushr 8
    this[offset + 2] = (v and 0xFF).toByte()
    v = v ushr 8
    this[offset + 1] = (v and 0xFF).toByte()
    v = v ushr 8
    this[offset] = (v and 0xFF).toByte()
    return this
}


fun ByteArray.writeByteArray(
    byteArray: ByteArray, offset: Int = 0, length: Int = byteArray.size
): ByteArray {
    // Bytes travel as spaced hex text, which writeString strips of spaces, so the whole array is
    // copied when length is its size.
    return this.writeString(byteArray.toHexString(), offset, length)
}

fun ByteArray.writeByteArrayPadded(
    byteArray: ByteArray, offset: Int = 0, length: Int = byteArray.size
): ByteArray {
    // Unlike writeByteArray, a shorter source is padded with trailing zero bytes rather than
    // leading ones.
    return this.writeStringPadded(byteArray.toHexString(), offset, length)
}

fun ByteArray.writeFloatLE(
    value: Float, offset: Int = 0
): ByteArray {
    checkOffset(offset, byteLength = 4)
    // toLong sign-extends negative bit patterns, but only the low 32 bits are written, so the
    // extension never reaches the array.
    this.writeIntLE(java.lang.Float.floatToIntBits(value).toLong(), offset)
    return this
}

fun ByteArray.writeFloatBE(
    value: Float, offset: Int = 0
): ByteArray {
    checkOffset(offset, byteLength = 4)
    this.writeIntBE(java.lang.Float.floatToIntBits(value).toLong(), offset)
    return this
}

fun ByteArray.writeStringPadded(
    str: String,
    offset: Int,
    length: Int,
    encoding: String = "hex"
): ByteArray {
    when (encoding.lowercase()) {
        "hex" -> {
            val formatHex = str.formatHex()
            val repeat = (length * 2)
            // Padding at the end leaves short input left-aligned, followed by zeros, and
            // truncation keeps the first length bytes.
            var formatString = formatHex.padEnd(repeat, '0')
            formatString = formatString.substring(0, repeat)
            this.writeString(formatString, offset, length, encoding)
        }
        "ascii" -> {
            // Each character keeps only its low 8 bits as two hex digits, so 'A' becomes "41"
            // before the hex path runs. Any other encoding writes nothing.
            this.writeStringPadded(str.toCharArray().map { it.toInt().and(0xFF).toString(16).padStart(2, '0') }
                .joinToString(""), offset, length, "hex")
        }
        else -> {

        }
    }
    return this
}

fun ByteArray.writeString(
    str: String,
    offset: Int,
    length: Int,
    encoding: String = "hex"
): ByteArray {
    // The whole field must fit: offset + length must not exceed size.
    checkOffset(offset, length)
    when (encoding.lowercase()) {
        "hex" -> {
            val formatHex = str.replace(" ", "")
            val repeat = (length * 2)
            // Padding at the start right-aligns short input, so "ABC" with length 2 becomes "0ABC"
            // and stores 0A BC. Longer input keeps its leading digits: "1234" with length 1 stores
            // 12.
            var formatString = formatHex.padStart(repeat, '0')
            formatString = formatString.substring(0, repeat)
            checkHexLength(formatString)
            this.writeStringAt(formatString, offset, encoding)
        }
        "ascii" -> {
            this.writeString(str.toCharArray().map { it.toInt().and(0xFF).toString(16).padStart(2, '0') }.joinToString(""),
                offset, length, "hex")
        }
        else -> {

        }
    }
    return this
}

fun ByteArray.writeStringAt(
    str: String, offset: Int = 0, encoding: String = "hex"
): ByteArray {
    checkOffset(offset)
    when (encoding.lowercase()) {
        "hex" -> {
            var hex = str.replace(" ", "")
            checkHexLength(hex)
            val len: Int = hex.length / 2
            for (i in 0 until len) {
                // Bytes that would fall past the end are silently dropped, so "0A0B" at the last
                // index writes only 0A. A non-hex pair throws NumberFormatException.
                if (i + offset < this.size) this[i + offset] = hex.substring(i * 2, i * 2 + 2).toInt(16).toByte()
            }
        }
        "ascii" -> {
            this.writeStringAt(str.toCharArray().map { it.toInt().and(0xFF).toString(16).padStart(2, '0') }.joinToString(""), offset, "hex")
        }
        else -> {

        }
    }
    return this
}

fun ByteArray.writeStringAtPadded(
    str: String, offset: Int = 0, encoding: String = "hex"
): ByteArray {
    when (encoding.lowercase()) {
        "hex" -> {
            // No length is given, so writeStringAt writes every byte the text holds, up to the
            // array end.
            this.writeStringAt(str.formatHex(), offset, encoding)
        }
        "ascii" -> {
            this.writeStringAtPadded(str.toCharArray().map { it.toInt().and(0xFF).toString(16).padStart(2, '0') }.joinToString(""), offset, "hex")
        }
        else -> {

        }
    }
    return this
}

fun ByteArray.checkOffset(
    offset: Int, byteLength: Int = 1, tail: Int = 0
) {
    // Only the upper bound is tested: with size 8 and byteLength 4, offsets up to 4 pass.
    if (offset > this.size - byteLength - tail)
        throw IllegalArgumentException("The value of \"offset\" is out of range. It must be >= 0 and <= ${this.size - byteLength - tail}. Received $offset")
}

fun ByteArray.checkByteLength(byteLength: Int) {
    if (byteLength <= 0 || byteLength > 4) throw IllegalArgumentException("The value of \"byteLength\" is out of range. It must be >= 1 and <= 4. Received $byteLength")
    if (byteLength > this.size)
        throw IllegalArgumentException("Attempt to write outside ByteArray bounds.")
}

fun checkHexLength(str: String) {
    // An odd digit count would leave half a byte, so it is rejected before any byte is written.
    if (str.length % 2 != 0)
        throw IllegalArgumentException("The value of \"hex\".length is out of range. It must be an even number")
}

@SuppressLint("SimpleDateFormat")
fun ByteArray.writeDateTimeLE(time: String, offset: Int = 0, pattern: String = "yyyy-MM-dd HH:mm:ss"): ByteArray {
    // The text is parsed in the default time zone, and milliseconds become whole seconds. Only the
    // low 32 bits are written. An unparsable string throws ParseException.
    return this.writeIntLE(SimpleDateFormat(pattern).parse(time).time / 1000, offset)
}

@SuppressLint("SimpleDateFormat")
fun ByteArray.writeDateTime(time: String, offset: Int = 0, pattern: String = "yyyy-MM-dd HH:mm:ss"): ByteArray {
    // Big-endian counterpart, read back by formatDateBE with the same pattern to whole-second
    // precision.
    return this.writeIntBE(SimpleDateFormat(pattern).parse(time).time / 1000, offset)
}

/**
 * Returns the slice in reversed byte order.
 */
fun ByteArray.readSlice(offset: Int, length: Int): ByteArray {
    checkOffset(offset)
    // Clamping happens before reversal: 01 02 03 with offset 1 and length 5 gives 03 02.
    return this.sliceBytes(offset, length).reversedArray()
}

fun ByteArray.readStringChecked(
    offset: Int, length: Int, encoding: String = "hex", withSpace: Boolean = encoding.lowercase() == "hex"
): String {
    // Because of the reversal, a little-endian field prints most significant byte first: 2C 01
    // gives "01 2C ".
    when (encoding.lowercase()) {
        "hex" -> {
            return this.readSlice(offset, length).toHexString(withSpace)
        }
        "ascii" -> {
            return this.readSlice(offset, length).map { it.toInt().toChar() }
                .joinToString(if (withSpace) " " else "")
        }
        else -> return ""
    }
}

fun ByteArray.readVarLong(byteCount: Int, offset: Int, littleEndian: Boolean): Long {
    var r: Long = 0
    for (i in 0 until byteCount) {
        val shift = ((if (littleEndian) i else byteCount - 1 - i) shl 3)
        // The mask undoes the sign extension of toLong. For a big-endian 01 2C with byteCount 2,
        // the first byte shifts by 8 to 0x100 and the second adds 0x2C, giving 300. The offset is
        // not bounds-checked here, and byteCount 0 gives 0.
        r = r or ((255L shl shift) and (this[offset + i].toLong() shl shift))
    }
    return r
}

/** Big-endian value of the bytes from [offset] to the end, e.g. 01 2C gives 300. */
fun ByteArray.toInt(offset: Int = 0): Int =
    copyOfRange(offset, size).fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xFF) }

/**
 * Signed: FF FE gives -2.
 */
fun ByteArray.toInt16(): Int = readShortBE(0)

/**
 * Unsigned despite the name: 80 00 00 00 gives 2147483648.
 */
fun ByteArray.toInt32(): Long = readUIntBE(0)

fun ByteArray.readInt(offset: Int = 0): Int = readIntBE(offset)

fun ByteArray.readInt32BE(offset: Int = 0): Int = readIntBE(offset)

/**
 * No separators: [0x0A,0xFF] gives "0AFF".
 */
fun ByteArray.toHexStr(): String = toHexString(false)

/**
 * Plain splice with no byte reversal, unlike insertBytesChecked.
 */
fun ByteArray.insertByteArrayBE(insertArray: ByteArray, offset: Int): ByteArray = insertBytes(insertArray, offset)

/** Writes the low 32 bits of [value] big-endian at [offset]. */
fun ByteArray.writeLong(value: Long, offset: Int = 0): ByteArray = writeIntBE(value, offset)

fun String.hex2ByteArray(): ByteArray = hexToBytes()
