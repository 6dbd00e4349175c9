/*
 * Keeps a nullable String property in the store under its name through set and getString.
 */
package app.cache.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreferenceDelegate(
    private val cacheProvider: () -> CacheStore<String>
) : ReadWriteProperty<Any?, Any?> {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Null passes the cast and is handed to set as it is.
        cacheProvider().set(property.name, value as String?)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return cacheProvider().getString(property.name)
    }
}
