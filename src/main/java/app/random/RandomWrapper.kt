package app.random

import kotlin.random.Random

/**
 * A Kotlin [Random] that draws its bits from the java.util.Random that [getDelegate] hands out.
 */
abstract class RandomWrapper : Random() {
    abstract fun getDelegate(): java.util.Random

    /** The upper [bitCount] bits of the delegate's next int; no bits for a count of 0. */
    override fun nextBits(bitCount: Int): Int =
        getDelegate().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
