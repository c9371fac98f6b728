/*
 * Thread-local holder that creates a new java.util.Random on each thread's first get().
 */
package app.random

import java.util.Random

class RandomStorage : ThreadLocal<Random>() {
    public override fun initialValue(): Random = Random()
}
