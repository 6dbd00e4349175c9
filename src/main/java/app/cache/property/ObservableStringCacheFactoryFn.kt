package app.cache.property

/**
 * Arguments are forwarded unchanged, and the store lambda is kept, not invoked here.
 */
object ObservableStringCacheFactoryFn :
    (String, (String) -> Unit, () -> CacheStore<String>) -> Any {
    override fun invoke(
        defaultValue: String,
        onValueChanged: (String) -> Unit,
        cacheProvider: () -> CacheStore<String>,
    ): Any {
        return ObservableStringPreferenceProvider(defaultValue, onValueChanged, cacheProvider)
    }
}
