/*
 * Supplies the shared loop-play cache store to the insert pattern's property delegate.
 */
package com.telrovia.android.mc.repository.localcache

import app.cache.property.CacheStore

internal object InsertCacheProvider : () -> CacheStore<String> {
    override fun invoke(): CacheStore<String> {
        return AdLoopPlayCache.cache
    }

}
