/*
 * Exposes the delegate factories as function-typed values, so a property can be declared as, for
 * example, var shown by CacheProperties.boolCacheFactory { store }. Each factory only builds a
 * provider, and the store lambda is called again on every read and write. Defaults come from the
 * backing factory: false for the plain Boolean factory and 0 for the Int one.
 */
package app.cache.property

import androidx.annotation.RestrictTo

/**
 * Each factory returns a typed delegate provider, for use with by. Stored keys are property
 * names, so renaming a delegated property makes it read a different key.
 */
object CacheProperties {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val intCacheFactory: (provider: () -> CacheStore<String>) -> IntPreferenceProvider = IntCacheFactoryFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val stringCacheFactory: (provider: () -> CacheStore<String>) -> StringPreferenceProvider = StringCacheFactoryFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val objectCacheFactory: (provider: () -> CacheStore<String>) -> ObjectPreferenceProvider = ObjectPreferenceProviderFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val longCacheFactory: (provider: () -> CacheStore<String>) -> LongPreferenceProvider = LongCacheFactoryFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val boolCacheFactory: (provider: () -> CacheStore<String>) -> BoolPreferenceProvider = BoolCacheFactoryFn

    /**
     * Takes the default first, so boolWithDefaultCacheFactory(true) { store } passes true to
     * getBoolean on each read.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val boolWithDefaultCacheFactory: (Boolean, () -> CacheStore<String>) -> BoolPreferenceProvider = BoolWithDefaultFactoryFn

    /**
     * Every delegate built from one call shares that single listener.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val observableBoolCacheFactory: (Boolean, (Boolean) -> Unit, () -> CacheStore<String>) -> ObservableBoolPreferenceProvider =
        ObservableBoolCacheFactoryFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val observableStringCacheFactory: (String, (String) -> Unit, () -> CacheStore<String>) -> ObservableStringPreferenceProvider =
        ObservableStringCacheFactoryFn

}
