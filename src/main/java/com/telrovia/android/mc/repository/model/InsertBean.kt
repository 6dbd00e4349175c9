package com.telrovia.android.mc.repository.model

import androidx.annotation.Keep
import java.io.Serializable

/** A house interstitial ad: its picture and where a tap leads. */
@Keep
data class InsertBean(
    val imgUrl: String? = null,
    val jump_url: String? = null,
    val jump_type: String? = null,
) : Serializable
