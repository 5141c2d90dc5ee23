/*
 * Maps a device model string to a device family by case-insensitive prefix. UNKNOWN_DEVICE is the
 * fallback for blank input or no match.
 */
package device

import java.io.Serializable

enum class DeviceType(vararg val prefixes: String) : Serializable {
    HSC_DEVICE_TYPE("HSC-HX"),
    BP_DEVICE_TYPE("BP-108"),
    /**
     * Any name starting with "BP-" that matches no longer prefix, such as "BP-200", falls here.
     */
    BP_4G_DEVICE_TYPE("BP-"),
    BP_CEM_DEVICE_TYPE("BP-XX"),
    DT_TEMP_DEVICE_TYPE("DT-26", "DT-28", "DT-136", "DT-136H", "DT-203", "DT-206", "DT-208", "DT-209"),
    ECG_DEVICE_TYPE("ECG-"),
    BPC_DEVICE_TYPE("BPC-"),
    UNKNOWN_DEVICE("Unknown");

    companion object {
        /**
         * The entry with the longest matching prefix wins, so "BP-108A" maps to
         * BP_DEVICE_TYPE, not BP_4G_DEVICE_TYPE.
         */
        fun fromPrefix(prefix: String?): DeviceType {
            // Null, empty and whitespace-only input return UNKNOWN_DEVICE without any scan.
            if (prefix.isNullOrBlank()) return UNKNOWN_DEVICE
            
            // 遍历所有类型，找到前缀最长的匹配，默认为 UNKNOWN_DEVICE
            return values().filter { type -> type != UNKNOWN_DEVICE }.flatMap { type ->
                type.prefixes.filter { p ->
                    prefix.startsWith(p, ignoreCase = true)
                }.map { p -> type to p }
            }.maxByOrNull { it.second.length }?.first ?: UNKNOWN_DEVICE
        }
    }
}
