/*
 * Makes Boolean delegate providers that default to false, usable wherever a factory function is
 * expected.
 */
package app.cache.property

object BoolCacheFactoryFn : (() -> CacheStore<String>) -> BoolPreferenceProvider {
    override fun invoke(cacheProvider: () -> CacheStore<String>): BoolPreferenceProvider =
        BoolPreferenceProvider(cacheProvider, false)
}
