package com.telrovia.android.mc.repository.model

import androidx.annotation.Keep

/** A house reward video ad: its cover and how many seconds must play before the reward. */
@Keep
data class VideoBean(
    val videoUrl: String? = null,
    val imgUrl: String? = null,
    val duration: Int = 0,
)
