package bmi

/**
 * One BMI band: its bounds (both inclusive), the text of the bounds, the weight status and the
 * colour of its chip.
 */
data class BmiRange(
    val range: Pair<Float, Float>,
    val rangeText: String,
    val statusText: String,
    val color: Int
) {
    val description: String get() = statusText
}
