/*
 * Gives each delegated Float property a fresh delegate that shares this provider's store lambda.
 */
package app.cache.property

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class FloatPreferenceProvider(private val cacheProvider: () -> CacheStore<String>) :
    PropertyDelegateProvider<Any?, FloatPreferenceDelegate> {
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): FloatPreferenceDelegate {
        return FloatPreferenceDelegate(cacheProvider)
    }
}
