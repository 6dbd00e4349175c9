package app.cache.property

/**
 * Reads hand 0 to getInt as the default value.
 */
object IntCacheFactoryFn : (() -> CacheStore<String>) -> Any {
    override fun invoke(cacheProvider: () -> CacheStore<String>): Any = IntPreferenceProvider(0, cacheProvider)

}
