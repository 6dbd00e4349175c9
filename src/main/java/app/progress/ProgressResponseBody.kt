/*
 * Passes the length and type of the wrapped body through unchanged but serves its content through
 * a ProgressSource, so each read counts bytes and reports them under this body's URL. The wrapped
 * source is built on the first source() call and then cached, so repeated calls share one byte
 * count.
 */
package app.progress

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

internal class ProgressResponseBody(
    val url: String,
    val listener: ProgressListener?,
    val responseBody: ResponseBody
) : ResponseBody() {


    companion object {
        /**
         * Shared main-thread handler, so progress callbacks run on the UI thread.
         */
        @JvmStatic
        val mainHandler: Handler = Handler(Looper.getMainLooper())
    }

    interface ProgressListener {
        fun onProgress(url: String, bytesRead: Long, totalBytes: Long)
    }

    private var source: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (source == null) {
            val bufferedSource = responseBody.source()
            source = (ProgressSource(
                this,
                bufferedSource,
                bufferedSource
            )).buffer()
        }
        return source!!
    }
}
