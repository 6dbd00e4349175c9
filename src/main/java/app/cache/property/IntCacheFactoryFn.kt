/*
 * Builds Int delegate providers that pass 0 as the default.
 */
package app.cache.property

object IntCacheFactoryFn : (() -> CacheStore<String>) -> IntPreferenceProvider {
    override fun invoke(cacheProvider: () -> CacheStore<String>): IntPreferenceProvider = IntPreferenceProvider(0, cacheProvider)

}
