// The platform source behind RandomSource.Default (the app's copy of Kotlin's Random): Kotlin's internal
// kotlin.internal.platformImplementations under the name RandomSource imports. defaultRandom() hands every
// call on to the real platform random, kotlin.random.Random.Default.
package platform

import random.RandomSource
import kotlin.random.Random

internal object platformImplementations {
    fun defaultRandom(): RandomSource = object : RandomSource() {
        override fun nextBits(bitCount: Int): Int = Random.nextBits(bitCount)
        override fun nextInt(): Int = Random.nextInt()
        override fun nextInt(until: Int): Int = Random.nextInt(until)
        override fun nextInt(from: Int, until: Int): Int = Random.nextInt(from, until)
        override fun nextFloat(): Float = Random.nextFloat()
        override fun nextDouble(): Double = Random.nextDouble()
        override fun nextBoolean(): Boolean = Random.nextBoolean()
    }
}
