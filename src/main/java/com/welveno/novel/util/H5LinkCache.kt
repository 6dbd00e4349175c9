/*
 * Each getter looks up one string resource through the application context on every call, so
 * nothing is stored here and the values follow the current resources.
 */
package com.welveno.novel.util

import com.czxsxkkykj.xkkykjczxs.R
import core.appContext

/** The web pages the Mine tab opens (res/values/settings.xml). */
object H5LinkCache {
    /**
     * appContext() needs core.application set first, so these getters must not run before the
     * Application is created.
     */
    fun getGold(): String = appContext().getString(R.string.h5_gold_url)
    fun getVipUrl(): String = appContext().getString(R.string.h5_vip_url)
    fun getMyVipUrl(): String = appContext().getString(R.string.h5_my_vip_url)
    fun getUserUrl(): String = appContext().getString(R.string.h5_user_url)
    fun getSetUrl(): String = appContext().getString(R.string.h5_set_url)
    fun getInviteGiftUrl(): String = appContext().getString(R.string.h5_invite_gift_url)
}
