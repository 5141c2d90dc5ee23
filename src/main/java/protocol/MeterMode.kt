/*
 * Two-byte work-mode codes sent by setWorkMode and decoded with fromMode.
 */
package protocol

enum class MeterMode(val mode: ByteArray, val str: String) {
    CPAP(byteArrayOf(0x00, 0x00), "CPAP"),
    APAP(byteArrayOf(0x00, 0x01), "APAP"),
    AUTO_S(byteArrayOf(0x00, 0x02), "Auto S"),
    S(byteArrayOf(0x00, 0x03), ""),
    T(byteArrayOf(0x00, 0x04), ""),
    ST(byteArrayOf(0x00, 0x05), ""),
    VGPS(byteArrayOf(0x00, 0x06), "");

    companion object {
        fun fromMode(byteArray: ByteArray): MeterMode {
            // Any unmatched array, such as a reply of 00 09, maps to CPAP.
            return entries.find { it.mode.contentEquals(byteArray) } ?: CPAP
        }
    }
}
