package picker

/**
 * A picker option: its value and the unit shown after it, e.g. "170" and "cm" show as "170cm".
 */
data class PickerItem(val value: String, val unit: String) {
    override fun toString(): String = value + unit
}
