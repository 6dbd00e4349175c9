/*
 * Wraps a store provider in a Float delegate provider, with no default.
 */
package app.cache.property

object FloatCacheFactoryFn : (() -> CacheStore<String>) -> FloatPreferenceProvider {
    override fun invoke(cacheProvider: () -> CacheStore<String>): FloatPreferenceProvider = FloatPreferenceProvider(cacheProvider)

}
