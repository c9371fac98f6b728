package callback

/**
 * A callback that takes an activity (or any value) and returns a result.
 */
typealias ActivityCallback<T, R> = (T) -> R
