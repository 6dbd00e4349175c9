/*
 * Keeps per-URL callbacks taking (done, percent, bytesRead, totalBytes) and the one listener that
 * wrapped bodies report to. That listener finds the callback by URL, turns bytes into a percentage
 * and drops the callback once the percentage reaches 100.
 */
package app.progress

import android.text.TextUtils
import java.util.concurrent.ConcurrentHashMap

internal object ProgressRegistry {

    val listeners = ConcurrentHashMap<String, Function4<Boolean,Int,Long, Long, Unit>>()

    val progressListener = object : ProgressResponseBody.ProgressListener {
        override fun onProgress(url: String, bytesRead: Long, totalBytes: Long) {
            getListener(url)?.run {
                // For example, 512 of 2048 bytes gives 25. An unknown length of -1 gives a
                // negative value, so the callback is never marked done here.
                val percent: Int = (bytesRead * 1.0f / totalBytes * 100.0f).toInt()
                val isSuccess: Boolean = percent >= 100
                invoke(isSuccess, percent, bytesRead, totalBytes)
                if (isSuccess) {
                    removeListener(url)
                }
            }
        }
    }

    fun getListener(url: String): Function4<Boolean, Int, Long, Long, Unit>? {
        return if (!TextUtils.isEmpty(url) && listeners.size != 0) listeners.get(url) else null
    }

    fun removeListener(url: String) {
        if (!TextUtils.isEmpty(url)) listeners.remove(url)
    }
}
