package app.range

/**
 * A range of values of type `T` that can be represented solely by its [start] and [endInclusive] bounds.
 * Bounds are compared with [lessThanOrEqual].
 */
@SinceKotlin("1.1")
interface ClosedRange<T : Comparable<T>> : DeviceInfoApi<T> {

    /**
     * Returns `true` if [a] is less than or equal to [b].
     */
    fun lessThanOrEqual(a: T, b: T): Boolean

    /**
     * Checks whether the specified value is contained in the range.
     */
    override fun contains(value: T): Boolean = lessThanOrEqual(start, value) &&
            lessThanOrEqual(value, endInclusive)

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is not less than or equal to the end value.
     */

    override fun isEmpty(): Boolean = !lessThanOrEqual(start, endInclusive)

}
