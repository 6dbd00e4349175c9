/*
 * Backs a Boolean property with the cache store under the property's name and calls the listener
 * only when a write changes the stored value.
 */
package app.cache.property

import androidx.annotation.RestrictTo
import app.log.AdLog
import kotlin.reflect.KProperty

@RestrictTo(RestrictTo.Scope.LIBRARY)
class BoolObservableCacheProperty(
    private val defaultValue: Boolean,
    private val onValueChanged: (Boolean) -> Unit,
    private val cacheProvider: () -> CacheStore<String>,
) : CacheProperty() {
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        cacheProvider().getBoolean(property.name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        value as Boolean
        // Reads the current value first, so writing an equal value does no put, no log and no
        // callback; for example, false over an unset key with default false.
        val before = cacheProvider().getBoolean(property.name, defaultValue)
        if (before != value) {
            cacheProvider().putBoolean(property.name, value)
            AdLog.d(
                "CJAdSdk",
                "BoolObservableCacheProperty [${property.name}] after change : $before ==> $value"
            )
            onValueChanged(value)
        }
    }
}
