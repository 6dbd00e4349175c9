package com.welveno.novel.util

import android.util.Log

/** Marks a user action for conversion tracking; no tracking service is wired, so it is logged. */
object Conversion {
    fun setAction(action: String) {
        Log.i("Conversion", action)
    }
}
