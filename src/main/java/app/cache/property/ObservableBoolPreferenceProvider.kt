/*
 * Gives each delegated property its own BoolObservableCacheProperty, so change checks are made per
 * property name while every property built here shares one listener.
 */
package app.cache.property

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class ObservableBoolPreferenceProvider(
    private val defaultValue: Boolean,
    private val onValueChanged: (Boolean) -> Unit,
    private val cacheProvider: () -> CacheStore<String>,
) : PropertyDelegateProvider<Any?, BoolObservableCacheProperty> {

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): BoolObservableCacheProperty =
        BoolObservableCacheProperty(defaultValue, onValueChanged, cacheProvider)
}
