/*
 * Extension functions that treat an ArrayList<Byte> as a fixed-size buffer, reading and writing
 * 8-, 16- and 32-bit integers, floats, second-based timestamps and hex or ASCII strings at byte
 * offsets. Writers overwrite existing elements and never grow the list, and they return the same
 * list so calls can be chained. String writers turn ASCII into two-digit hex per character, fit
 * the hex to a length with writeStringFixed or writeStringPadded, and end in writeStringInPlace,
 * which parses one byte per hex pair. Most readers and writers call checkBounds first, which
 * throws IllegalArgumentException when the span would run past the end.
 */
package com.norribex.communication.convert

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

// Hex input is padded with '0' on the right to byteLength bytes; ASCII input is converted to hex first.
fun ArrayList<Byte>.writeStringPadded(
    str: String,
    offset: Int,
    byteLength: Int,
    encoding: String = "hex"
): ArrayList<Byte> {
    // An encoding other than hex or ascii leaves the list untouched. For hex, padEnd then
    // substring forces exactly byteLength*2 digits: "AB" with byteLength 2 becomes "AB00", and
    // "ABCDEF" becomes "ABCD".
    when (encoding.lowercase()) {
        "hex" -> {
            val normalized = str.formatHex()
            val target = normalized.padEnd(byteLength * 2, '0').substring(0, byteLength * 2)
            // target already has full length, so the left padding in writeStringFixed adds nothing
            // here.
            return this.writeStringFixed(target, offset, byteLength, encoding)
        }

        "ascii" -> {
            // Each char code becomes two hex digits, so "Hi" becomes "4869" before the hex branch
            // runs.
            val hexString = str.toCharArray().map { it.code.toString(16).padStart(2, '0') }.joinToString("")
            return this.writeStringPadded(hexString, offset, byteLength, "hex")
        }
    }
    return this
}

fun ArrayList<Byte>.writeStringAt(
    str: String,
    offset: Int = 0,
    encoding: String = "hex"
): ArrayList<Byte> {
    // Unlike the fixed and padded writers, no length is imposed: every decoded byte is written
    // from offset on, and writeStringInPlace drops any that fall past the end.
    when (encoding.lowercase()) {
        "hex" -> {
            val normalized = str.formatHex()
            this.writeStringInPlace(normalized, offset, encoding)
        }

        "ascii" -> {
            val hexString = str.toCharArray().map { it.code.toString(16).padStart(2, '0') }.joinToString("")
            return this.writeStringAt(hexString, offset, "hex")
        }
    }
    return this
}

@SuppressLint("SimpleDateFormat")
fun ArrayList<Byte>.writeDateTimeBE(
    time: String,
    offset: Int = 0,
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): ArrayList<Byte> {
    // parse yields a Date whose epoch milliseconds are divided by 1000; writeInt32BE keeps only
    // the low 32 bits of the seconds.
    val seconds = SimpleDateFormat(pattern).parse(time).time / 1000
    return this.writeInt32BE(seconds, offset)
}

@SuppressLint("SimpleDateFormat")
fun ArrayList<Byte>.writeDateTimeLE(
    time: String,
    offset: Int = 0,
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): ArrayList<Byte> {
    val seconds = SimpleDateFormat(pattern).parse(time).time / 1000
    return this.writeInt32LE(seconds, offset)
}

fun ArrayList<Byte>.bytesToCharString(wantsSpaces: Boolean = false): String =
    map { it.toInt().toChar() }.joinToString(if (wantsSpaces) " " else "")

/**
 * Masking with 0xFF stops negative bytes from sign-extending, so bytes 0x0A and -1 give "0A FF "
 * with hasSpace, including a trailing space.
 */
fun ArrayList<Byte>.bytesToHexString(hasSpace: Boolean = true): String =
    joinToString("") { byte ->
        val hex = (byte.toInt() and 0xFF).toString(16).padStart(2, '0').uppercase()
        "$hex${if (hasSpace) " " else ""}"
    }

/**
 * The result is a Long, so values above Int.MAX_VALUE stay positive: bytes FF 00 00 01 give
 * 4278190081.
 */
fun ArrayList<Byte>.readUInt32BE(offset: Int = 0): Long {
    checkBounds(offset, 4)
    return ((this[offset].toLong() and 0xFF) shl 24) or
            ((this[offset + 1].toLong() and 0xFF) shl 16) or
            ((this[offset + 2].toLong() and 0xFF) shl 8) or
            (this[offset + 3].toLong() and 0xFF)
}

fun ArrayList<Byte>.readInt32BE(offset: Int = 0): Int {
    checkBounds(offset, 4)
    // The top byte is left unmasked so its sign carries into the Int; the lower bytes are masked
    // so their sign extension cannot corrupt the OR.
    return (this[offset].toInt() shl 24) or
            ((this[offset + 1].toInt() and 0xFF) shl 16) or
            ((this[offset + 2].toInt() and 0xFF) shl 8) or
            (this[offset + 3].toInt() and 0xFF)
}

fun ArrayList<Byte>.readInt32LE(offset: Int = 0): Int {
    checkBounds(offset, 4)
    return (this[offset + 3].toInt() shl 24) or
            ((this[offset + 2].toInt() and 0xFF) shl 16) or
            ((this[offset + 1].toInt() and 0xFF) shl 8) or
            (this[offset].toInt() and 0xFF)
}

fun ArrayList<Byte>.readUInt32LE(offset: Int = 0): Long {
    checkBounds(offset, 4)
    return ((this[offset + 3].toLong() and 0xFF) shl 24) or
            ((this[offset + 2].toLong() and 0xFF) shl 16) or
            ((this[offset + 1].toLong() and 0xFF) shl 8) or
            (this[offset].toLong() and 0xFF)
}

fun ArrayList<Byte>.readUInt16BE(offset: Int = 0): Int {
    checkBounds(offset, 2)
    return ((this[offset].toInt() and 0xFF) shl 8) or
            (this[offset + 1].toInt() and 0xFF)
}

fun ArrayList<Byte>.readInt16BE(offset: Int = 0): Int {
    checkBounds(offset, 2)
    // The first byte is sign-extended, which makes the result signed: bytes FF FE give -256 + 254
    // = -2. Plus works like OR because the low 8 bits of the shifted part are zero.
    return (this[offset].toInt() shl 8) +
            (this[offset + 1].toInt() and 0xFF)
}

fun ArrayList<Byte>.readInt16LE(offset: Int = 0): Int {
    checkBounds(offset, 2)
    return (this[offset + 1].toInt() shl 8) +
            (this[offset].toInt() and 0xFF)
}

fun ArrayList<Byte>.readUInt16LE(offset: Int = 0): Int {
    checkBounds(offset, 2)
    return ((this[offset + 1].toInt() and 0xFF) shl 8) +
            ((this[offset].toInt() and 0xFF) shl 0)
}

fun ArrayList<Byte>.readUInt8(offset: Int = 0): Int {
    checkBounds(offset)
    return (this[offset].toInt() and 0xFF)
}

fun ArrayList<Byte>.readInt8(offset: Int = 0): Int {
    checkBounds(offset)
    // No mask, so the result ranges from -128 to 127, unlike readUInt8.
    return (this[offset].toInt())
}

/**
 * The four bytes are read as an Int and reinterpreted as IEEE 754 bits, not converted numerically.
 */
fun ArrayList<Byte>.readFloatLE(offset: Int = 0) = Float.fromBits(readInt32LE(offset))

fun ArrayList<Byte>.readFloatBE(offset: Int = 0) = Float.fromBits(readInt32BE(offset))

// Assembles byteLength bytes starting at offset into an unsigned value in the given byte order.
private fun ArrayList<Byte>.readUnsignedInt(
    byteLength: Int,
    offset: Int,
    isLittleEndian: Boolean
): Long = (0 until byteLength).fold(0L) { result, index ->
    val shiftBits = if (isLittleEndian) index.times(8) else (byteLength - 1 - index).times(8)
    // The mask after the shift removes the sign extension of negative bytes. For bytes 01 02,
    // little-endian gives 0x0201 and big-endian gives 0x0102.
    result or ((this[offset + index].toLong() shl shiftBits) and (0xFFL shl shiftBits))
}

fun ArrayList<Byte>.readString(
    offset: Int,
    length: Int,
    encoding: String = "hex",
    wantsSpaces: Boolean = encoding.lowercase() == "hex"
): String {
    // For hex the default wantsSpaces is true. copyBytes checks only that offset is valid, so a
    // length past the end yields fewer bytes, and an unknown encoding yields "".
    return when (encoding.lowercase()) {
        "hex" -> copyBytes(offset, length).bytesToHexString(wantsSpaces)
        "ascii" -> copyBytes(offset, length).map { it.toInt().toChar() }.joinToString(if (wantsSpaces) " " else "")
        else -> ""
    }
}

fun ArrayList<Byte>.readStringView(
    start: Int,
    end: Int,
    encoding: String = "hex",
    wantsSpaces: Boolean = encoding.lowercase() == "hex"
): String {
    return when (encoding.lowercase()) {
        "hex" -> sliceBytes(start, end).bytesToHexString(wantsSpaces)
        "ascii" -> sliceBytes(start, end).map { it.toInt().toChar() }.joinToString(if (wantsSpaces) " " else "")
        else -> ""
    }
}

fun ArrayList<Byte>.writeInt8(value: Int, offset: Int = 0): ArrayList<Byte> {
    checkBounds(offset)
    // Only the low 8 bits are kept, so 300 is stored as 0x2C.
    this[offset] = (value and 0xFF).toByte()
    return this
}

fun ArrayList<Byte>.writeInt16BE(value: Int, offset: Int = 0): ArrayList<Byte> {
    checkBounds(offset, 2)
    // Bits above 16 are dropped. 0x1234 becomes 12 34, and -2 becomes FF FE because toLong keeps
    // the two's-complement pattern.
    this[offset] = ((value.toLong() and 0xFF00) shr 8).toByte()
    this[offset + 1] = (value.toLong() and 0x00FF).toByte()
    return this
}

fun ArrayList<Byte>.writeInt16LE(value: Int, offset: Int = 0): ArrayList<Byte> {
    checkBounds(offset, 2)
    this[offset] = (value.toLong() and 0x00FF).toByte()
    this[offset + 1] = ((value.toLong() and 0xFF00) shr 8).toByte()
    return this
}

/**
 * value is a Long so unsigned 32-bit values up to 0xFFFFFFFF fit. 0xFF000000 is a Long literal, so
 * the top-byte mask needs no sign handling. 0x01020304 is stored as 01 02 03 04.
 */
fun ArrayList<Byte>.writeInt32BE(value: Long, offset: Int = 0): ArrayList<Byte> {
    checkBounds(offset, 4)
    this[offset + 3] = (value and 0x000000FF).toByte()
    this[offset + 2] = ((value and 0x0000FF00) shr 8).toByte()
    this[offset + 1] = ((value and 0x00FF0000) shr 16).toByte()
    this[offset] = ((value and 0xFF000000) shr 24).toByte()
    return this
}

fun ArrayList<Byte>.writeInt32LE(value: Long, offset: Int = 0): ArrayList<Byte> {
    checkBounds(offset, 4)
    this[offset] = (value and 0x000000FF).toByte()
    this[offset + 1] = ((value and 0x0000FF00) shr 8).toByte()
    this[offset + 2] = ((value and 0x00FF0000) shr 16).toByte()
    this[offset + 3] = ((value and 0xFF000000) shr 24).toByte()
    return this
}

fun ArrayList<Byte>.writeFloatBE(value: Float, offset: Int = 0): ArrayList<Byte> {
    checkBounds(offset, 4)
    // toBits gives the raw IEEE 754 pattern; negative floats sign-extend in toLong, but
    // writeInt32BE masks each byte.
    this.writeInt32BE(value.toBits().toLong(), offset)
    return this
}

fun ArrayList<Byte>.writeFloatLE(value: Float, offset: Int = 0): ArrayList<Byte> {
    checkBounds(offset, 4)
    this.writeInt32LE(value.toBits().toLong(), offset)
    return this
}

/**
 * The list is turned into spaced hex, and writeStringFixed removes the spaces and left-pads or
 * truncates it. For [1,2,3], byteLength 4 writes 00 01 02 03 and byteLength 2 writes 01 02.
 */
fun ArrayList<Byte>.writeHexBytes(
    list: ArrayList<Byte>,
    offset: Int = 0,
    byteLength: Int = list.size
): ArrayList<Byte> = writeStringFixed(list.bytesToHexString(), offset, byteLength)

fun ArrayList<Byte>.writeHexBytesPadded(
    list: ArrayList<Byte>,
    offset: Int = 0,
    byteLength: Int = list.size
): ArrayList<Byte> = writeStringPadded(list.bytesToHexString(), offset, byteLength)

private fun ArrayList<Byte>.checkByteLength(byteLength: Int) {
    // Accepts 1 to 4 bytes and requires the list to hold at least that many.
    if (byteLength <= 0 || byteLength > 4) {
        throw IllegalArgumentException(
            "The value of \"byteLength\" is out of range. It must be >= 1 and <= 4. " +
                    "Received $byteLength"
        )
    }
    if (byteLength > this.size) {
        throw IllegalArgumentException("Attempt to write outside ArrayList<Byte> bounds.")
    }
}

// Ensures byteLength bytes (plus safeOffset) fit in the list starting at offset.
fun ArrayList<Byte>.checkBounds(offset: Int, byteLength: Int = 1, safeOffset: Int = 0) {
    // For a list of size 10 with byteLength 4 and safeOffset 0, the largest offset allowed is 6.
    if (offset > this.size - byteLength - safeOffset) {
        throw IllegalArgumentException(
            "The value of \"offset\" is out of range. It must be >= 0 and <= " +
                    "${this.size - byteLength - safeOffset}. " +
                    "Received $offset"
        )
    }
}

fun ArrayList<Byte>.copyBytes(offset: Int, length: Int): ArrayList<Byte> {
    checkBounds(offset)
    // Only offset is checked, so an empty list throws even when length is 0.
    return ArrayList(sliceBytes(offset, length))
}

fun ArrayList<Byte>.sliceBytes(offset: Int, length: Int): ArrayList<Byte> {
    checkBounds(offset)
    // length is clamped to the list end instead of throwing. subList is a live view, so it is
    // copied into a new ArrayList to detach the result from this list.
    val safeNextOffset = if (offset + length > this.size) this.size else offset + length
    return ArrayList(this.subList(offset, safeNextOffset))
}

@SuppressLint("SimpleDateFormat")
fun ArrayList<Byte>.formatDateBE(offset: Int = 0, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    // Multiplying the Long seconds by 1000 avoids Int overflow. SimpleDateFormat formats the
    // millis in the default time zone.
    val millis = 1000 * this.readUInt32BE(offset)
    return SimpleDateFormat(pattern).format(millis)
}

@SuppressLint("SimpleDateFormat")
fun ArrayList<Byte>.formatDateLE(offset: Int = 0, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    val millis = 1000 * this.readUInt32LE(offset)
    return SimpleDateFormat(pattern).format(millis)
}

// Hex input is padded with '0' on the left to byteLength bytes before writing.
fun ArrayList<Byte>.writeStringFixed(
    str: String,
    offset: Int,
    byteLength: Int,
    encoding: String = "hex"
): ArrayList<Byte> {
    // The bounds check runs before the encoding switch, so an unknown encoding still throws on a
    // bad offset but otherwise leaves the list unchanged.
    checkBounds(offset, byteLength)
    when (encoding.lowercase()) {
        "hex" -> {
            val normalized = str.replace(" ", "")
            // Left-padding keeps numbers right-aligned: "ABC" with byteLength 2 becomes "0ABC",
            // written as 0A BC. Too-long input keeps its leftmost digits, so "123456" becomes
            // "1234".
            val target = normalized.padStart(byteLength * 2, '0').substring(0, byteLength * 2)
            checkHexLength(target)
            this.writeStringInPlace(target, offset)
        }

        "ascii" -> {
            val hexString = str.toCharArray().map { it.code.toString(16).padStart(2, '0') }.joinToString("")
            return this.writeStringFixed(hexString, offset, byteLength, "hex")
        }
    }
    return this
}

// Writes the decoded bytes starting at offset, skipping those that fall past the end of the list.
fun ArrayList<Byte>.writeStringInPlace(
    str: String,
    offset: Int = 0,
    encoding: String = "hex"
): ArrayList<Byte> {
    // Only the first byte is bounds-checked; later bytes that run past the end are skipped inside
    // the loop instead of throwing.
    checkBounds(offset)
    when (encoding.lowercase()) {
        "hex" -> {
            val normalized = str.replace(" ", "")
            checkHexLength(normalized)
            // Integer division counts complete pairs, so 6 hex digits write 3 bytes.
            val bytes = normalized.length / 2
            repeat(bytes) { index ->
                if (offset + index < this.size) {
                    // toInt(16) parses the pair as 0 to 255, and toByte wraps it, so "FF" is
                    // stored as -1. A non-hex pair throws NumberFormatException.
                    this[offset + index] =
                        normalized.substring(index * 2, index * 2 + 2).toInt(16).toByte()
                }
            }
        }

        "ascii" -> {
            val hexString = str.toCharArray().map { it.code.toString(16).padStart(2, '0') }.joinToString("")
            return this.writeStringInPlace(hexString, offset, "hex")
        }
    }
    return this
}
