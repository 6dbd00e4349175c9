package com.telrovia.android.mc.repository.model

import androidx.annotation.Keep
import com.telrovia.android.mc.repository.localcache.AdConfigCache

@Keep
data class AdConfigBean(
    val isCompliant: Boolean = false,
    val compliantAdInit: Boolean = false,
    val businessId: String? = null,
    val blackType: String? = null,
) {
    /**
     * Stores the switches in AdConfigCache; a missing id or type is stored as "".
     */
    fun save() {
        AdConfigCache.isCompliant = isCompliant
        AdConfigCache.compliantAdInit = compliantAdInit
        AdConfigCache.businessId = businessId ?: ""
        AdConfigCache.blackType = blackType ?: ""
    }
}
