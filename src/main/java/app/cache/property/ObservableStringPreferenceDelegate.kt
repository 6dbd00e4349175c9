package app.cache.property

import kotlin.reflect.KProperty

class ObservableStringPreferenceDelegate(
    private val defaultValue: String,
    private val onValueChanged: (String) -> Unit,
    private val cacheProvider: () -> CacheStore<String>,
) : CacheProperty() {
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        cacheProvider().getStringOrDefault(property.name, defaultValue)

    /**
     * Like the bool one: only a changed value is stored, and the callback runs after the write.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        value as String
        if (getValue(thisRef, property) != value) {
            cacheProvider().set(property.name, value)
            onValueChanged(value)
        }
    }
}
