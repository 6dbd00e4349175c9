/*
 * The gold-gift H5 URL, read from string resources via appContext().
 */
package com.welveno.novel.util

import com.czxsxkkykj.xkkykjczxs.R
import core.appContext

object H5DirectCache {
    fun getGoldGift(): String = appContext().getString(R.string.h5_gold_gift_url)
}
