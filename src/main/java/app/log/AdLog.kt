package app.log

import android.util.Log

/**
 * The ad code's logger, to Logcat; the one-argument log and e(Throwable) use the tag "CJAdSdk".
 */
object AdLog {

    @JvmStatic
    fun log(msg: String) {
        Log.d("CJAdSdk", msg)
    }

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(t: Throwable) {
        Log.e("CJAdSdk", t.message, t)
    }
}
