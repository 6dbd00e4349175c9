package app.cache.property

/**
 * No default is passed, so reads return whatever getFloat gives for absent keys.
 */
object FloatCacheFactoryFn : (() -> CacheStore<String>) -> Any {
    override fun invoke(cacheProvider: () -> CacheStore<String>): Any = FloatPreferenceProvider(cacheProvider)

}
