/*
 * Subclasses supply raw bits and a plain Int, and every other draw here is built from those two.
 * The companion Default forwards each call to a platform-provided instance, so RandomSource itself
 * serves as the default generator.
 */
package random

import java.io.Serializable

import platform.platformImplementations

public abstract class RandomSource {
    public abstract fun nextBits(bitCount: Int): Int

    public abstract fun nextInt(): Int

    public open fun nextInt(until: Int): Int = nextInt(0, until)

    /**
     * Returns a random [Int] number from [from] (inclusive) to [until] (exclusive).
     */
    public open fun nextInt(from: Int, until: Int): Int {
        val origin = from
        val bound = until
        require(bound > origin) { "Random range is empty: [${origin}, ${bound})." }

        val n = bound - origin
        // For from 0 until 8, n = 8 is a power of two. Its 28 leading zeros leave 31 - 28 = 3
        // bits, giving 0..7. n = Int.MIN_VALUE also takes this branch and draws 31 bits.
        return if (n > 0 || n == Int.MIN_VALUE) {
            if (n and -n == n) {
                // Power-of-two range: the needed number of bits is enough
                nextBits(31 - n.countLeadingZeroBits()) + origin
            } else {
                var v: Int
                // For n = 10, bits - v is the start of the run of ten that holds bits. If that run
                // passes Int.MAX_VALUE, the sum overflows negative and the draw is retried.
                do {
                    val bits = nextInt().ushr(1)
                    v = bits % n
                    // Retry values that would make the modulo biased
                } while (bits - v + (n - 1) < 0)
                v + origin
            }
        } else {
            // Range wider than Int.MAX_VALUE: draw until the value falls inside it
            var v: Int
            do {
                v = nextInt()
            } while (v < from || v >= until)
            v
        }
    }

    public open fun nextFloat(): Float = nextBits(24) / (1 shl 24).toFloat()

    public open fun nextDouble(): Double {
        // 26 high bits shifted left by 27, plus 27 low bits, make a 53-bit value. Dividing it by
        // 2^53 gives [0, 1).
        val high = nextBits(26).toLong() shl 27
        val low = nextBits(27).toLong()
        return (high + low) / (1L shl 53).toDouble()
    }

    public open fun nextBoolean(): Boolean = nextBits(1) != 0

    public companion object Default : RandomSource(), Serializable {
        public val PLATFORM: RandomSource = platformImplementations.defaultRandom()

        override fun nextBits(bitCount: Int): Int = PLATFORM.nextBits(bitCount)
        override fun nextBoolean(): Boolean = PLATFORM.nextBoolean()
        override fun nextDouble(): Double = PLATFORM.nextDouble()
        override fun nextFloat(): Float = PLATFORM.nextFloat()
        override fun nextInt(): Int = PLATFORM.nextInt()
        override fun nextInt(until: Int): Int = PLATFORM.nextInt(until)
        override fun nextInt(from: Int, until: Int): Int = PLATFORM.nextInt(from, until)
    }
}
