package ad.core

import android.app.Activity
import android.view.ViewGroup
import feed.render.FeedAdItem
import feed.render.FeedAdRenderer
import http.Callback
import http.Dispatcher
import http.Response2
import java.io.IOException

class UiTask(private val kind: Int, private val arg1: Any?, private val arg2: Any?, private val arg3: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                arg1 as ((Activity, ViewGroup) -> Unit)
                arg1(
                    arg2 as Activity,
                    arg3 as ViewGroup
                )
            }

            // Reports the renderer container's current width and height as the shown size.
            1 -> {
                (arg1 as AdCallback).onAdShown(
                    arg2 as FeedAdItem,
                    (arg3 as FeedAdRenderer).container.width,
                    (arg3).container.height
                )
            }

            else -> {
                val asyncCallTask = arg1 as Dispatcher.AsyncCall.AsyncCallTask
                val callback = arg2 as Callback
                val response2 = arg3 as Response2
                val call = asyncCallTask.outer

                // A cancelled call reports IOException("Canceled") even though a response exists;
                // onResponse runs only when the call was not cancelled.
                if (call.call.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response2)
                }
            }
        }
    }
}
