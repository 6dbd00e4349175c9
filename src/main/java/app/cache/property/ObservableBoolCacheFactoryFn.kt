package app.cache.property

/**
 * The callback runs only when a write changes the stored boolean.
 */
object ObservableBoolCacheFactoryFn : (Boolean, (Boolean) -> Unit, () -> CacheStore<String>) -> Any {

    override fun invoke(
        defaultValue: Boolean,
        onValueChanged: (Boolean) -> Unit,
        cacheProvider: () -> CacheStore<String>,
    ): Any = ObservableBoolPreferenceProvider(defaultValue, onValueChanged, cacheProvider)

}
