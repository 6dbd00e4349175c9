/*
 * A factory function object that wraps a store provider in an ObjectPreferenceProvider.
 */
package app.cache.property

object ObjectPreferenceProviderFn : (() -> CacheStore<String>) -> ObjectPreferenceProvider {
    override fun invoke(cacheProvider: () -> CacheStore<String>): ObjectPreferenceProvider = ObjectPreferenceProvider(cacheProvider)
}
