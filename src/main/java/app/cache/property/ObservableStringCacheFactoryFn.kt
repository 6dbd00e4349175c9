/*
 * Builds an observable String provider from a default, a change listener and a store provider, and
 * passes all three on unchanged in the same order.
 */
package app.cache.property

object ObservableStringCacheFactoryFn :
    (String, (String) -> Unit, () -> CacheStore<String>) -> ObservableStringPreferenceProvider {
    override fun invoke(
        defaultValue: String,
        onValueChanged: (String) -> Unit,
        cacheProvider: () -> CacheStore<String>,
    ): ObservableStringPreferenceProvider {
        return ObservableStringPreferenceProvider(defaultValue, onValueChanged, cacheProvider)
    }
}
