package app.log

import android.util.Log

/**
 * logger is the ad log; tag then e logs a throwable under that tag, Timber-like.
 */
object TaggedLog {

    val logger = AdLog

    private var tag = "CJAdSdk"

    fun tag(tag: String) {
        this.tag = tag
    }

    fun e(t: Throwable) {
        Log.e(tag, t.message, t)
    }
}
