/*
 * Creates one ObservableStringPreferenceDelegate per delegated property, each given the same
 * default, listener and store lambda, so a single listener may receive values from several
 * properties.
 */
package app.cache.property

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class ObservableStringPreferenceProvider(
    private val defaultValue: String,
    private val onValueChanged: (String) -> Unit,
    private val cacheProvider: () -> CacheStore<String>,
) : PropertyDelegateProvider<Any?, ObservableStringPreferenceDelegate> {

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ObservableStringPreferenceDelegate =
        ObservableStringPreferenceDelegate(defaultValue, onValueChanged, cacheProvider)
}
