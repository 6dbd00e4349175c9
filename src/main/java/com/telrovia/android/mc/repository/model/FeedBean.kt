package com.telrovia.android.mc.repository.model

import androidx.annotation.Keep

/** A house feed ad: a top strip and a cover picture, and its template's text. */
@Keep
data class FeedBean(
    val topUrl: String? = null,
    val url: String? = null,
    val layoutRes: Int = 0,
    val title: String? = null,
)
