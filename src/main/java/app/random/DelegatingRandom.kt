/*
 * Adapts a java.util.Random into a Kotlin Random: each generator call fetches the instance from
 * getDelegate() anew and forwards to it, so a subclass can return a different instance per call or
 * thread.
 */
package app.random

import kotlin.random.Random

abstract class DelegatingRandom : Random() {
    abstract fun getDelegate(): java.util.Random

    // Upper bitCount bits of a random int; 0 when bitCount is 0.
    final override fun nextBits(bitCount: Int): Int =
        (getDelegate().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    /**
     * Fills the caller's array in place and returns that same array.
     */
    final override fun nextBytes(array: ByteArray): ByteArray {
        getDelegate().nextBytes(array)
        return array
    }

    final override fun nextInt(): Int = getDelegate().nextInt()
    final override fun nextInt(until: Int): Int = getDelegate().nextInt(until)
    final override fun nextLong(): Long = getDelegate().nextLong()
    final override fun nextBoolean(): Boolean = getDelegate().nextBoolean()
    final override fun nextDouble(): Double = getDelegate().nextDouble()
    final override fun nextFloat(): Float = getDelegate().nextFloat()
}
