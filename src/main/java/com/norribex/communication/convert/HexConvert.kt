package com.norribex.communication.convert

import java.nio.charset.Charset

/**
 * Utility helpers for converting between hexadecimal strings, byte arrays and plain strings.
 */

/** Converts a hex string (optionally containing spaces) into a [ByteArray]. */
fun String.hexToBytes(): ByteArray {
    // Spaces are dropped; an odd trailing digit is ignored, and a non-hex pair throws
    // NumberFormatException.
    val normalized = replace(" ", "")
    val result = ByteArray(normalized.length / 2)

    for (i in 0 until normalized.length / 2) {
        val byteString = normalized.substring(2 * i, 2 * i + 2)
        // Values above 7F wrap to negative bytes: "0A FF" gives [10, -1].
        result[i] = byteString.toInt(16).toByte()
    }

    return result
}

/** Prepends [s] to the receiver string. */
fun String.prependString(s: String): String = s + this

/**
 * Reverses the byte order of a hex string, joining the 2-digit pairs with a space
 * ([includeSpace] = true) or without one. Existing spaces are removed first.
 */
fun String.formatHex(includeSpace: Boolean = false): String =
    toSpacedHex()
        .split(" ")
        .reversed()
        .joinToString(if (includeSpace) " " else "")

/** Breaks a hex string into 2-digit chunks separated by spaces. */
fun String.toSpacedHex(): String {
    val normalized = replace(" ", "")
    return buildString {
        // A trailing odd digit is dropped: "0A1B2" becomes "0A 1B"; trim removes the last space.
        for (index in 0 until normalized.length / 2) {
            append(normalized.substring(2 * index, 2 * index + 2))
            append(" ")
        }
    }.trim()
}

/** Appends [s] to the receiver string. */
fun String.appendString(s: String): String = this + s

/** Converts an ASCII string into bytes. */
fun String.toAsciiBytes(includeSpace: Boolean = false): ByteArray {
    val normalized = if (includeSpace) this else replace(" ", "")
    // Characters outside ASCII become '?' bytes.
    return normalized.toByteArray(Charset.forName("US-ASCII"))
}
