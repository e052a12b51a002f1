/*
 * Sends every RandomWrapper call to the calling thread's ThreadLocalRandom. The generator is
 * fetched on each call rather than stored, so each thread uses its own instance.
 */
package util.random

import app.random.RandomWrapper
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomWrapper : RandomWrapper() {
    /**
     * The returned instance belongs to the calling thread and is only meant for use on it.
     */
    override fun getDelegate(): Random {
        return ThreadLocalRandom.current()
    }

    /**
     * bound must be positive; the result lies in [0, bound).
     */
    override fun nextDouble(bound: Double): Double {
        return ThreadLocalRandom.current().nextDouble(bound)
    }

    override fun nextInt(origin: Int, bound: Int): Int {
        // origin is inclusive and bound exclusive, e.g. (1, 7) gives 1 to 6; origin >= bound
        // throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }

    override fun nextLong(bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(bound)
    }

    override fun nextLong(origin: Long, bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(origin, bound)
    }
}
