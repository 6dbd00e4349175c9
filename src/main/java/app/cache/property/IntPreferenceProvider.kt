/*
 * Creates one Int delegate per delegated property, each carrying the same default and store
 * lambda; it ignores thisRef and the property.
 */
package app.cache.property

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class IntPreferenceProvider(
    private val defaultValue: Int,
    private val cacheProvider: () -> CacheStore<String>
) :
    PropertyDelegateProvider<Any?, IntPreferenceDelegate> {

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): IntPreferenceDelegate {
        return IntPreferenceDelegate(defaultValue, cacheProvider)
    }

}
