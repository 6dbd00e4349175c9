/*
 * Hands each delegated Boolean property its own delegate that shares the same store lambda and
 * default; thisRef and the property are not used to build it.
 */
package app.cache.property

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class BoolPreferenceProvider(
    private val cacheProvider: () -> CacheStore<String>,
    private val defaultValue: Boolean,
) : PropertyDelegateProvider<Any?, BoolPreferenceDelegate> {
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BoolPreferenceDelegate {
        return BoolPreferenceDelegate(cacheProvider, defaultValue)
    }
}
