package store

import app.cache.property.CacheStore
import app.cache.property.MmkvCacheStore
import cache.MmkvInit
import com.tencent.mmkv.MMKV

/**
 * The store over MMKV's default instance.
 */
val defaultCacheStore: CacheStore<String> by lazy {
    MmkvInit.initializer
    MmkvCacheStore(MMKV.defaultMMKV())
}
