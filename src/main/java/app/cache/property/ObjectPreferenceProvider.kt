package app.cache.property

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class ObjectPreferenceProvider(private val cacheProvider: () -> CacheStore<String>) :
    PropertyDelegateProvider<Any?, Any> {
    /**
     * Builds a new delegate for each delegated property.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): Any {
        return ObjectPreferenceDelegate(cacheProvider)
    }
}
