/*
 * Gives each delegated Long property its own delegate over the shared store lambda.
 */
package app.cache.property

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class LongPreferenceProvider(private val cacheProvider: () -> CacheStore<String>) :
    PropertyDelegateProvider<Any?, LongPreferenceDelegate> {

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): LongPreferenceDelegate {
        return LongPreferenceDelegate(cacheProvider)
    }
}
