package app.cache.property

/**
 * The store lambda is kept here, not invoked.
 */
object ObjectPreferenceProviderFn : (() -> CacheStore<String>) -> Any {
    override fun invoke(cacheProvider: () -> CacheStore<String>): Any = ObjectPreferenceProvider(cacheProvider)
}
