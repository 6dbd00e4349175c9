package com.google.gson.internal

import app.util.CommonUtils
import java.io.Closeable

object b_2 {
    @JvmStatic
    fun e(closeable: Closeable?) = CommonUtils.closeQuietly(closeable)
}
