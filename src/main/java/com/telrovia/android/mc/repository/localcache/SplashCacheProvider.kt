/*
 * Supplies the shared loop-play cache store to the splash pattern's property delegate.
 */
package com.telrovia.android.mc.repository.localcache

import app.cache.property.CacheStore

internal object SplashCacheProvider : () -> CacheStore<String> {
    override fun invoke(): CacheStore<String> {
        return AdLoopPlayCache.cache
    }

}
