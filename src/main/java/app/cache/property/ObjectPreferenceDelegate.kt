/*
 * Property delegate that stores a string under the property's own name. It asks the provider for
 * the store on every read and write.
 */
package app.cache.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObjectPreferenceDelegate(
    private val cacheProvider: () -> CacheStore<String>
) : ReadWriteProperty<Any?, Any?> {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A value that is not a String or null throws ClassCastException before anything is
        // stored.
        cacheProvider().set(property.name, value as String?)
    }

    /**
     * An absent or null value reads as "".
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return cacheProvider().getStringOrDefault(property.name, "")
    }
}
