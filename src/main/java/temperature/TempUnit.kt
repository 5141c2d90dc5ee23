package temperature

/**
 * Unit code of a meter value (same codes as com.norribex.protocol.Enmu_Unit) and its symbol.
 */
enum class TempUnit(val type: Int, val value: String) {
    NONE(0, ""),
    TEMP_C(34, "\u00B0C"),
    TEMP_F(35, "\u00B0F"),
    TEMP_K(36, "K"),
    HUMIDITY(43, "%RH");

    companion object {
        @JvmStatic
        fun valueOfType(type: Int): TempUnit = entries.firstOrNull { it.type == type } ?: NONE
    }
}
