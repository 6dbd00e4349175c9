package app.cache.property

/**
 * Like the int factory, but with a caller-chosen read default.
 */
object IntWithDefaultFactoryFn : (Int, () -> CacheStore<String>) -> Any {
    override fun invoke(defaultValue: Int, cacheProvider: () -> CacheStore<String>): Any {
        return IntPreferenceProvider(defaultValue, cacheProvider)
    }

}
