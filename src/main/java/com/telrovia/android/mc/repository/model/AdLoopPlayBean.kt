package com.telrovia.android.mc.repository.model

import androidx.annotation.Keep

/**
 * The patterns AdLoopPlayCache keeps: one '0'/'1' per load, '1' allowing a local ad.
 */
@Keep
data class AdLoopPlayBean(
    val feedLoopPlay: String? = null,
    val insertLoopPlay: String? = null,
    val videoLoopPlay: String? = null,
    val splashLoopPlay: String? = null,
)
