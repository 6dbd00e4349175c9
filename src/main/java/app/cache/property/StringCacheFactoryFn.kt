/*
 * Wraps a store provider in a String delegate provider, with no default.
 */
package app.cache.property

object StringCacheFactoryFn : (() -> CacheStore<String>) -> StringPreferenceProvider {
    override fun invoke(cacheProvider: () -> CacheStore<String>): StringPreferenceProvider = StringPreferenceProvider(cacheProvider)

}
