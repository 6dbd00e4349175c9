package com.welveno.novel.ui.fragment

import android.widget.FrameLayout

/** Stands in for the ads framework's banner on a fragment's ad slot until it joins: the slot stays empty. */
internal fun FrameLayout.loadBannerAd(onLoaded: () -> Unit, onShow: () -> Unit, onClose: () -> Unit) {}
