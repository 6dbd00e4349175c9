/*
 * Builds an observable Boolean provider from a default, a change listener and a store provider,
 * taken in that argument order.
 */
package app.cache.property

object ObservableBoolCacheFactoryFn : (Boolean, (Boolean) -> Unit, () -> CacheStore<String>) -> ObservableBoolPreferenceProvider {

    override fun invoke(
        defaultValue: Boolean,
        onValueChanged: (Boolean) -> Unit,
        cacheProvider: () -> CacheStore<String>,
    ): ObservableBoolPreferenceProvider = ObservableBoolPreferenceProvider(defaultValue, onValueChanged, cacheProvider)

}
