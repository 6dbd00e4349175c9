/*
 * Maps a Boolean property straight onto the cache store, keyed by property name, with no change
 * check.
 */
package app.cache.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BoolPreferenceDelegate(
    private val cacheProvider: () -> CacheStore<String>,
    private val defaultValue: Boolean,
) :
    ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return cacheProvider().getBoolean(property.name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A null or non-Boolean value throws at the cast before any write happens.
        cacheProvider().putBoolean(property.name, value as Boolean)
    }
}
