/*
 * Gives each delegated String property a new delegate over the shared store lambda.
 */
package app.cache.property

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class StringPreferenceProvider (private val cacheProvider: () -> CacheStore<String>) :
    PropertyDelegateProvider<Any?, StringPreferenceDelegate> {

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): StringPreferenceDelegate {
        return StringPreferenceDelegate(cacheProvider)
    }
}
