package app.cache.property

/**
 * Reads hand false to getBoolean as the default value.
 */
object BoolCacheFactoryFn : (() -> CacheStore<String>) -> Any {
    override fun invoke(cacheProvider: () -> CacheStore<String>): Any =
        BoolPreferenceProvider(cacheProvider, false)
}
