package app.util

/**
 * Kotlin's lazy under the name the caches use.
 */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
