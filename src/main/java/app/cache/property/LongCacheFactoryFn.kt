/*
 * Wraps a store provider in a Long delegate provider, with no default.
 */
package app.cache.property

object LongCacheFactoryFn : (() -> CacheStore<String>) -> LongPreferenceProvider {
    override fun invoke(cacheProvider: () -> CacheStore<String>): LongPreferenceProvider = LongPreferenceProvider(cacheProvider)

}
