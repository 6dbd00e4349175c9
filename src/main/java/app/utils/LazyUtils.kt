/*
 * Forwards to Kotlin's lazy, which uses its default synchronized mode.
 */
package app.utils

object LazyUtils {
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
