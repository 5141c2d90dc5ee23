package app.range

/**
 * A range of [Int] values.
 *
 * Ranges containing `Int` are progressions with a step of 1.
 */
internal class IntRange2(start: Int, endInclusive: Int) :
    IntProgression(start, endInclusive, 1), DeviceInfoApi<Int>, Log2<Int> {
    override val start: Int
        get() = first
    override val endInclusive: Int
        get() = last
    /**
     * Checks whether the specified [value] belongs to the range.
     */

    override fun contains(value: Int): Boolean =
        first <= value && value <= last

    @Deprecated("Can throw an exception when it's impossible to represent the value with Int type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    @SinceKotlin("1.9")
    override val endExclusive: Int
        get() {
            // last + 1 would overflow here and wrap to Int.MIN_VALUE.
            if (last == Int.MAX_VALUE) {
                throw IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            }
            return last + 1
        }

    /**
     * Any two empty ranges are equal whatever their bounds, so 1..0 equals 5..2.
     */
    override fun equals(other: Any?): Boolean {
        return other is IntRange2 && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Empty ranges share -1 so hashing agrees with equals; 2..5 hashes to 31*2+5 = 67.
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY = IntRange2(1, 0)
    }

    /**
     * Checks if the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */

    override fun isEmpty(): Boolean = first > last

}
