/*
 * Pairs a command name with its raw bytes.
 */
package com.norribex.communication

data class MeterCMD(
    val name: String,
    val cmd: ByteArray
) {
    /**
     * Compares the bytes by content; generated data-class equality would compare array references,
     * so two commands with equal bytes would differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MeterCMD

        if (name != other.name) return false
        if (!cmd.contentEquals(other.cmd)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + cmd.contentHashCode()
        return result
    }

}
