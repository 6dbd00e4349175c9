/*
 * Stores a Float property under its name, and reads pass no default to getFloat.
 */
package app.cache.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatPreferenceDelegate(
    private val cacheProvider: () -> CacheStore<String>
) : ReadWriteProperty<Any?, Any?> {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Any Number is accepted; for example, Int 3 is stored as 3.0f.
        cacheProvider().putFloat(property.name, (value as Number).toFloat())
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        return cacheProvider().getFloat(property.name)
    }
}
