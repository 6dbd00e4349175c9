/*
 * Keeps an Int property in the store under its name and passes the default to getInt on every
 * read.
 */
package app.cache.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreferenceDelegate(
    private val defaultValue: Int,
    private val cacheProvider: () -> CacheStore<String>
) : ReadWriteProperty<Any?, Any?> {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Any Number is narrowed; for example, Long 3000000000 becomes -1294967296.
        cacheProvider().putInt(property.name, (value as Number).toInt())
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return cacheProvider().getInt(defaultValue, property.name)
    }
}
