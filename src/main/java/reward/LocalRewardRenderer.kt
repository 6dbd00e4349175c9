/*
 * Builds a full-screen overlay for a house reward video in code and drives its reward with a
 * countdown timer. render adds a black frame holding the cover image and a close label to the
 * activity's content view, reports the showing and starts the timer. The local rewarded flag, set
 * when the timer finishes, decides at close time whether the callback gets an error before
 * onAdLoaded.
 */
package reward

import ad.core.AdCallback
import ad.core.AdKeyed
import ad.core.AdRenderer
import ad.core.ErrorAwareAdListener
import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.report.ReportHelper
import com.bumptech.glide.Glide

/**
 * Shows a house reward video over the activity: its cover and a countdown of the bean's seconds, after which the
 * reward is granted (onAdComplete). The close button works at any time; closing before the end forfeits the
 * reward (onAdError(-1)). Closing is then onAdLoaded.
 */
class LocalRewardRenderer(private val activity: Activity) : AdRenderer<AdKeyed, AdCallback> {

    override fun render(ad: AdKeyed, callback: AdCallback) {
        // Only a LocalRewardAd is accepted; any other AdKeyed makes this cast throw
        // ClassCastException.
        val bean = (ad as LocalRewardAd).bean
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = FrameLayout(activity).apply { setBackgroundColor(Color.BLACK) }
        val cover = ImageView(activity).apply { setOnClickListener { callback.onAdClicked(ad) } }
        val close = TextView(activity).apply { text = "关闭"; setTextColor(Color.WHITE); setPadding(24, 24, 24, 24) }
        view.addView(cover, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        view.addView(close, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.END))
        var rewarded = false
        val timer = object : CountDownTimer(bean.duration * 1000L, 1000L) {
            override fun onTick(left: Long) {
                // Rounds the remaining milliseconds up to whole seconds. For example, 4001 ms left
                // gives (4001 + 999) / 1000 = 5.
                close.text = "${(left + 999) / 1000} 秒后获得奖励  关闭"
            }

            override fun onFinish() {
                rewarded = true
                close.text = "已获得奖励  关闭"
                (callback as? ErrorAwareAdListener)?.onAdComplete()
            }
        }
        close.setOnClickListener {
            // Cancelling first means a pending onFinish cannot grant the reward after the overlay
            // has been removed.
            timer.cancel()
            root.removeView(view)
            if (!rewarded) (callback as? ErrorAwareAdListener)?.onAdError(-1)
            callback.onAdLoaded(ad)
        }
        bean.imgUrl?.let { Glide.with(cover).load(it).into(cover) }
        root.addView(view, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        ReportHelper.reportEvent(ad.adKey, ReportHelper.AdEventInfo.AdShowed, position = ReportHelper.AdPositionInfo.Reward)
        callback.onAdShown(ad, 0, 0)
        timer.start()
    }
}
