package ad.core

import android.app.Activity
import android.view.ViewGroup
import feed.render.FeedAdItem
import feed.render.FeedAdRenderer
import http.Callback
import http.Dispatcher
import http.Response2
import java.io.IOException

/**
 * A posted UI step, picked by kind: 0 calls [target] with [first] and [second]; 1 tells the callback [target] that
 * the feed ad [first] is shown at the size of renderer [second]'s container; any other hands the async call task
 * [target]'s response [second] to the callback [first].
 */
class UiTask(private val kind: Int, private val target: Any?, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                target as ((Activity, ViewGroup) -> Unit)
                target(
                    first as Activity,
                    second as ViewGroup
                )
            }

            // Reports the renderer container's current width and height as the shown size.
            1 -> {
                (target as AdCallback).onAdShown(
                    first as FeedAdItem,
                    (second as FeedAdRenderer).container.width,
                    second.container.height
                )
            }

            else -> {
                val asyncCallTask = target as Dispatcher.AsyncCall.AsyncCallTask
                val callback = first as Callback
                val response = second as Response2
                val call = asyncCallTask.outer

                // A cancelled call reports IOException("Canceled") even though a response exists;
                // onResponse runs only when the call was not cancelled.
                if (call.call.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
        }
    }
}
