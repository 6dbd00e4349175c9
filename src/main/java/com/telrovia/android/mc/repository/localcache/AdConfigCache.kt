/*
 * Keeps ad-related flags in an MMKV store with ID adConfig, exposed as delegated properties that
 * only this module can set. isBlack and businessId are registered with callbacks that push their
 * values into StateFlows for observers. The flows start from the stored values when the object
 * initializes, so the lazy cache opens on first use of the object.
 */
package com.telrovia.android.mc.repository.localcache

import android.util.Log
import androidx.annotation.Keep
import app.cache.property.CacheProperties
import app.cache.property.CacheStore
import app.cache.property.MmkvCacheStore
import cache.MmkvInit
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Keep
object AdConfigCache {

    private val cache: CacheStore<String> by lazy {
        // Touches the MMKV setup before the store is opened
        MmkvInit.initializer
        MmkvCacheStore(
            MMKV.mmkvWithID("adConfig")
        )
    }

    /**
     * 当前设备是否为黑名单用户
     */
    var isBlack by CacheProperties.observableStringCacheFactory("-1", ::onBlackChanged) { cache }
        internal set

    /**
     * isCompliant 字段值
     */
    var isCompliant by CacheProperties.boolCacheFactory { cache }
        internal set

    /**
     * Ad初始化标识
     */
    var compliantAdInit by CacheProperties.boolWithDefaultCacheFactory(false) { cache }
        internal set

    /**
     * 业务ID
     */
    var businessId by CacheProperties.observableStringCacheFactory("", ::onBusinessIdChanged) { cache }
        internal set

    /**
     * 用户类型
     */
    var blackType by CacheProperties.objectCacheFactory { cache }
        internal set


    /**
     * Seeded from the persisted value; reading businessId here forces the lazy cache to open.
     */
    private val _businessIdFlow = MutableStateFlow(businessId)

    val businessIdFlow = _businessIdFlow.asStateFlow()

    /**
     * A stored "1" marks a blacklisted device; the default "-1" and any other value map to false.
     */
    private val _isBlackFlow = MutableStateFlow(isBlack == "1")

    val isBlackFlow = _isBlackFlow.asStateFlow()

    /**
     * 黑名单状态变更时同步到 isBlackFlow
     */
    private fun onBlackChanged(value: String) {
        _isBlackFlow.value = value == "1"
        Log.i("CJAdSdk", "onBlackChanged: $value ${_isBlackFlow.value}")
    }

    private fun onBusinessIdChanged(value: String) {
        _businessIdFlow.value = value
    }
}
