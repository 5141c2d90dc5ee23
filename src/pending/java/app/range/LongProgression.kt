package app.range

/**
 * A progression of values of type `ULong`.
 *
 * @property first the first element in the progression
 * @property last the last element in the progression
 * @property step the step of the progression
 */
@SinceKotlin("1.5")
open class LongProgression
internal constructor(
    rangeStart: ULong,
    rangeEnd: ULong,
    step: Long
) : Iterable<ULong> {
    /**
     * The first element in the progression.
     */
    val first: ULong

    /**
     * The last element in the progression.
     */
    val last: ULong

    /**
     * The step of the progression.
     */
    val step: Long

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    // Empty progressions are equal regardless of bounds or step.
    override fun equals(other: Any?): Boolean =
        other is LongProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    // Each 64-bit value is folded by xor-ing its high half into its low half; empty progressions
    // return -1 to agree with equals.
    override fun hashCode(): Int =
        if (isEmpty()) -1
        else (31 * (31 * ((first xor (first shr 32)).toInt()) + ((last xor (last shr 32)).toInt())) + (step xor step.ushr(32)).toInt())

    // A negative step prints as downTo with the step negated, e.g. 10, 1, -3 gives "10 downTo 1
    // step 3".
    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object {
        /**
         * Creates a progression within the specified bounds of a closed range.
         */
        internal fun create(rangeStart: ULong, rangeEnd: ULong, step: Long): LongProgression = LongProgression(rangeStart, rangeEnd, step)
    }

    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // Only Long.MIN_VALUE passes the first check and fails here; negating it in toString would
        // overflow.
        if (step <= Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
        // Fields are assigned only after both step checks pass.
        this.first = rangeStart
        this.last = getProgressionLastElement(rangeStart, rangeEnd, step)
        this.step = step
    }

    final override fun iterator(): Iterator<ULong> = LongProgressionIterator(first, last, this.step)
}
