package feed.render

import ad.core.AdCallback
import android.view.View

/** The feed ad's close button: empties and hides the container, then ends the ad's flow. */
class FeedAdCloseListener(
    private val callback: AdCallback,
    private val item: FeedAdItem,
    private val renderer: FeedAdRenderer
) : View.OnClickListener {
    override fun onClick(v: View?) {
        renderer.container.removeAllViews()
        renderer.container.visibility = View.GONE
        callback.onAdLoaded(item)
    }
}
