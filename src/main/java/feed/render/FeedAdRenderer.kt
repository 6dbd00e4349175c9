/*
 * Renders a feed ad into the given container. It inflates a layout and wires click and close
 * listeners first. It then launches on the process-wide lifecycle scope, loads two images in
 * parallel on IO, attaches the view, binds the bitmaps and a template layout, and schedules a
 * delayed callback task. If either image load fails, the error is logged and the container is left
 * as it was.
 */
package feed.render

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import ad.core.AdCallback
import ad.core.AdKeyed
import ad.core.AdRenderer
import ad.core.AdSdk
import ad.core.UiTask
import app.log.AdLog
import app.log.TaggedLog
import app.util.ViewUtil
import com.czxsxkkykj.xkkykjczxs.R
import feed.template.FeedAdBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import ui.click.ClickListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAdRenderer(
    val container: ViewGroup,
    private val activity: Activity,
) : AdRenderer<AdKeyed, AdCallback> {

    /**
     * Lazily bound to the whole process's lifecycle rather than the activity's, so the launched
     * work is not cancelled when the activity is destroyed.
     */
    private val scope: LifecycleCoroutineScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }

    override fun render(
        ad: AdKeyed,
        callback: AdCallback,
    ) {
        // The cast fails here, before anything is inflated, if the ad is not a FeedAdItem.
        val feedAdItem = ad as FeedAdItem
        // It is inflated without a parent, so it stays detached until it is added to the container
        // below.
        val feedAdView = LayoutInflater.from(activity)
                .inflate(R.layout.fragment_local_feed, null)
        val feedAdBean = feedAdItem.feedBean

        val iv1 = feedAdView.findViewById<ImageView>(R.id.iv_1)
        val iv2 = feedAdView.findViewById<ImageView>(R.id.iv_2)
        val containerView = feedAdView.findViewById<FrameLayout>(R.id.layout_template)
        val ivClose = feedAdView.findViewById<View>(R.id.iv_close)

        feedAdView.setOnClickListener(ClickListener(2, callback, feedAdItem))
        ivClose.setOnClickListener(FeedAdCloseListener(callback, feedAdItem, this))

        // Runs on Main because all view attaching and binding below must happen on the UI thread.
        scope.launch(Dispatchers.Main) {
            // Both image loads start in parallel on IO before either is awaited. They run in the
            // scope, not as children, so a failed load only fails its await below.
            val deferredTopAsset = scope.async(Dispatchers.IO) { AdSdk.provider().loadAdByKey(activity, feedAdBean.topUrl) }
            val deferredCoverAsset = scope.async(Dispatchers.IO) { AdSdk.provider().loadAdByKey(activity, feedAdBean.url) }

            try {
                AdLog.log("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
                // The results keep argument order, so index 0 is the top image and 1 is the cover;
                // a failure in either jumps to the catch.
                val assets = awaitAll(deferredTopAsset, deferredCoverAsset)
                AdLog.log("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")

                // attach the ad view to the container
                container.apply {
                    visibility = View.VISIBLE
                    // Clears earlier content so only this ad shows.
                    removeAllViews()
                    // addView throws if the child still has a parent, so any existing parent is
                    // removed first.
                    ViewUtil.detach(feedAdView)
                    addView(feedAdView)
                }
                val topBitmap: Bitmap? = assets.getOrNull(0)
                // A null URL gives false here, so it is bound as a still image.
                AdSdk.provider().bindBitmap(topBitmap, iv1, feedAdBean.topUrl?.endsWith(".gif") == true)
                val coverBitmap: Bitmap? = assets.getOrNull(1)
                AdSdk.provider().bindBitmap(coverBitmap, iv2, feedAdBean.url?.endsWith(".gif") == true)

                // inflate and bind the template layout
                val layoutRes = feedAdBean.layoutRes
                val binder = FeedAdBinder()
                // The binder must inflate before bind so it has a view to fill; the result goes
                // into the template slot.
                val templateView = binder.inflate(LayoutInflater.from(activity), layoutRes)
                binder.bind(activity, feedAdBean)
                containerView.addView(templateView)

                // post the callback task after a short delay
                container.postDelayed(UiTask(1, callback, feedAdItem, this@FeedAdRenderer), 350L)

            } catch (e: Exception) {
                TaggedLog.tag("CJAdSdk.AdLoad.Feed")
                TaggedLog.e(e)
            }
        }
    }

}
