/*
 * Builds the string cache store on the MMKV instance with ID "adLoopPlayCache", reading
 * MmkvInit.initializer before opening it.
 */
package com.telrovia.android.mc.repository.localcache

import app.cache.property.CacheStore
import app.cache.property.MmkvCacheStore
import cache.MmkvInit
import com.tencent.mmkv.MMKV

object MmkvCacheFactory : () -> CacheStore<String> {
    override fun invoke(): CacheStore<String> {
        MmkvInit.initializer
        return MmkvCacheStore(MMKV.mmkvWithID("adLoopPlayCache"))
    }
}
