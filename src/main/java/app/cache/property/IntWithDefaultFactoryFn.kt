/*
 * Like the Int factory, but the caller supplies the default, given before the store provider.
 */
package app.cache.property

object IntWithDefaultFactoryFn : (Int, () -> CacheStore<String>) -> IntPreferenceProvider {
    override fun invoke(defaultValue: Int, cacheProvider: () -> CacheStore<String>): IntPreferenceProvider {
        return IntPreferenceProvider(defaultValue, cacheProvider)
    }

}
