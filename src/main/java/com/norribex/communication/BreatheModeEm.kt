/*
 * Maps each breathing mode to the two-byte code sent as data by the work-mode command, and maps a
 * received code back to a mode.
 */
package com.norribex.communication

enum class BreatheModeEm(val mode: ByteArray) {

    CPAP(byteArrayOf(0x00, 0x00)),//持续气压
    AUTO_CPAP(byteArrayOf(0x00, 0x01)),//自动持续气压
    BPAP(byteArrayOf(0x00, 0x02)),//双呼吸气压
    S(byteArrayOf(0x00, 0x03)),//自调呼吸
    T(byteArrayOf(0x00, 0x04)),//定时呼吸
    ST(byteArrayOf(0x00, 0x05)),//自主定时呼吸
    VGPS(byteArrayOf(0x00, 0x06)),//目标通气呼吸器

    ;

    companion object {

        //未匹配时返回CPAP
        fun valueOf(byteArray: ByteArray): BreatheModeEm {
            // Matches by array content, not reference; any unknown or wrong-length code returns
            // CPAP.
            values().forEach {
                if (it.mode.contentEquals(byteArray)) {
                    return it
                }
            }
            return CPAP
        }

    }

}
