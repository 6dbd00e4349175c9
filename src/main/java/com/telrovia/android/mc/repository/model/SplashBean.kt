package com.telrovia.android.mc.repository.model

import androidx.annotation.Keep

/**
 * A house splash ad: up to three pictures, where a tap or a shake leads, and the shake's limits.
 */
@Keep
data class SplashBean(
    val img1_url: String? = null,
    val img2_url: String? = null,
    val img3_url: String? = null,
    val jump_url: String? = null,
    val jump_type: String? = null,
    val isShakeEnabled: Boolean = false,
    val trigger: Int = 0,
    val angle: Int = 0,
)
