package com.welveno.novel.ui.fragment

import ad.core.AdLoaders
import android.app.Activity
import android.widget.FrameLayout

/** A fragment's ad slot: a feed ad from the ad framework, loaded into this container. */
internal fun FrameLayout.loadBannerAd(onLoaded: () -> Unit, onShow: () -> Unit, onClose: () -> Unit) {
    val activity = context as? Activity ?: return
    AdLoaders.loadFeedAd(activity, this, { onLoaded() }, { _, _, _ -> onShow() }, onClose)
}
