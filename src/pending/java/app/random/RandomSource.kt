/*
 * Serves random values from the calling thread's ThreadLocalRandom, fetched anew in every method.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomSource : RandomBase() {
    /**
     * until is exclusive, and from >= until throws IllegalArgumentException, as with nextInt(3,
     * 3).
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
