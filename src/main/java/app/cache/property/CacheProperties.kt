package app.cache.property

import androidx.annotation.RestrictTo

/**
 * Each factory returns a delegate provider typed as Any, for use with by. Stored keys are property
 * names, so renaming a delegated property makes it read a different key.
 */
object CacheProperties {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val intCacheFactory: (provider: () -> CacheStore<String>) -> Any = IntCacheFactoryFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val stringCacheFactory: (provider: () -> CacheStore<String>) -> Any = StringCacheFactoryFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val objectCacheFactory: (provider: () -> CacheStore<String>) -> Any = ObjectPreferenceProviderFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val longCacheFactory: (provider: () -> CacheStore<String>) -> Any = LongCacheFactoryFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val boolCacheFactory: (provider: () -> CacheStore<String>) -> Any = BoolCacheFactoryFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val boolWithDefaultCacheFactory: (Boolean, () -> CacheStore<String>) -> Any = BoolWithDefaultFactoryFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val observableBoolCacheFactory: (Boolean, (Boolean) -> Unit, () -> CacheStore<String>) -> Any =
        ObservableBoolCacheFactoryFn

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val observableStringCacheFactory: (String, (String) -> Unit, () -> CacheStore<String>) -> Any =
        ObservableStringCacheFactoryFn

}
