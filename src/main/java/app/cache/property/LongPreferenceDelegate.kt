/*
 * Stores a Long property under its name, and reads pass no default to getLong.
 */
package app.cache.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreferenceDelegate(
    private val cacheProvider: () -> CacheStore<String>
) : ReadWriteProperty<Any?, Any?> {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Any Number works; for example, a Double 2.9 is truncated to 2.
        cacheProvider().putLong(property.name, (value as Number).toLong())
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return cacheProvider().getLong(property.name)
    }
}
