/*
 * Kotlin Random whose every call uses the current thread's own java.util.Random.
 */
package app.random

import java.util.Random

class PerThreadRandom : DelegatingRandom() {

    val randomStorage = RandomStorage()

    override fun getDelegate(): Random = randomStorage.get()
}
