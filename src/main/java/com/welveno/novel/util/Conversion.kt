package com.welveno.novel.util

import com.umeng.analytics.MobclickAgent
import core.appContext

/** Counts a user action as an analytics event. */
object Conversion {
    fun setAction(action: String) = MobclickAgent.onEvent(appContext(), action)
}
