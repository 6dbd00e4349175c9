package com.google.gson.internal

import app.util.CommonUtils
import com.czxsxkkykj.xkkykjczxs.R
import core.appContext
import java.io.Closeable

object Utils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) = CommonUtils.closeQuietly(closeable)

    /** The about-us page (a setting, like the app's other page addresses). */
    @JvmStatic
    fun aboutUsUrl(): String = appContext().getString(R.string.about_us_url)
}
