/*
 * Static helpers for a lowercased "seconds,uuid" token, an end-exclusive int range, a step that
 * keeps a progression's direction, and a hashed lowercase signature.
 */
package com.eldatix.activity.ext

import com.eldatix.xyxtzc.http.MD5Util

import java.util.Locale
import java.util.UUID

object CoroutineUtils {

     @JvmStatic
     fun createUuidTimestamp(): String {
         val uuid = UUID.randomUUID()
         // Epoch seconds, not milliseconds.
         val timestamp = System.currentTimeMillis() / 1000
         val uuidTimestamp = "$timestamp,$uuid"
         return uuidTimestamp.lowercase()
     }

     /**
      * The end is exclusive, so (0, 5) gives 0..4; Int.MIN_VALUE returns an empty range so that
      * subtracting one cannot underflow.
      */
     @JvmStatic
     fun decrementRange(startValue :Int ,endValue :Int) = if (endValue > Int.MIN_VALUE) startValue..(endValue - 1) else IntRange.EMPTY

     @JvmStatic
     infix fun IntProgression.step(step: Int): IntProgression {
         if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
         // Keeps the receiver's direction, so (10 downTo 1) step 3 steps by -3.
         val newStep = if (this.step > 0) step else -step
         return IntProgression.fromClosedRange(first, last, newStep)
     }

     @JvmStatic
     fun String.signLowerCase(): String {
         // Lowercases with the default locale, then hashes it joined to the hash of a fixed key.
         return MD5Util.getMD5String(this.lowercase(Locale.getDefault()) + MD5Util.getMD5String("SIGN_SECRET_PLACEHOLDER"))
     }

    // Touching CoroutineUtils initialises this object; nothing more is loaded
    @JvmStatic
    fun ensureLoaded() {
    }

}
