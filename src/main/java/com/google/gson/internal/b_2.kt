package com.google.gson.internal

import app.util.CommonUtils
import com.czxsxkkykj.xkkykjczxs.R
import core.appContext
import java.io.Closeable

object b_2 {
    @JvmStatic
    fun e(closeable: Closeable?) = CommonUtils.closeQuietly(closeable)

    /** The about-us page (a setting, like the app's other page addresses). */
    @JvmStatic
    fun q(): String = appContext().getString(R.string.about_us_url)
}
