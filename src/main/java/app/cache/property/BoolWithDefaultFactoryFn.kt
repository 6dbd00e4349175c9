package app.cache.property

/**
 * Same as the bool factory, but the caller chooses the read default.
 */
object BoolWithDefaultFactoryFn : (Boolean, () -> CacheStore<String>) -> Any {
    override fun invoke(defaultValue: Boolean, cacheProvider: () -> CacheStore<String>): Any {
        return BoolPreferenceProvider(cacheProvider, defaultValue)
    }

}
