/*
 * Like the Boolean factory, but the caller passes the default first, then the store provider.
 */
package app.cache.property

object BoolWithDefaultFactoryFn : (Boolean, () -> CacheStore<String>) -> BoolPreferenceProvider {
    override fun invoke(defaultValue: Boolean, cacheProvider: () -> CacheStore<String>): BoolPreferenceProvider {
        return BoolPreferenceProvider(cacheProvider, defaultValue)
    }

}
