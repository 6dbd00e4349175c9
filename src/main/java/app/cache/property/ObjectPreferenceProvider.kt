/*
 * Creates an ObjectPreferenceDelegate for each delegated property and passes on only the store
 * lambda; thisRef and the property are unused.
 */
package app.cache.property

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class ObjectPreferenceProvider(private val cacheProvider: () -> CacheStore<String>) :
    PropertyDelegateProvider<Any?, ObjectPreferenceDelegate> {
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ObjectPreferenceDelegate {
        return ObjectPreferenceDelegate(cacheProvider)
    }
}
