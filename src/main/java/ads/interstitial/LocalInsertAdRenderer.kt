/*
 * Shows a locally fetched insert ad by launching a dedicated activity. The wrapper and callback
 * are passed through static fields, and the bean as an intent extra.
 */
package ads.interstitial

import android.app.Activity
import android.content.Intent
import androidx.annotation.RestrictTo
import com.telrovia.android.mc.activity.LocalInsertAdActivity
import ad.core.AdCallback
import ad.core.AdKeyed
import ad.core.AdRenderer

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalInsertAdRenderer(val activity: Activity) : AdRenderer<AdKeyed, AdCallback> {
    override fun render(ad: AdKeyed, renderCallback: AdCallback) {
        // 本地插屏广告展示时需要调用展示回调
        val wrappedAd = (ad as InsertAdWrapper)
        LocalInsertAdActivity.insertAd = wrappedAd
        LocalInsertAdActivity.renderCallback = renderCallback
        activity.startActivity(Intent(activity, LocalInsertAdActivity::class.java).apply {
            putExtra("insertBean", wrappedAd.bean)
        })
        // onAdShown fires as soon as startActivity returns, before the new activity is on screen.
        renderCallback.onAdShown(wrappedAd, 0, 0)
    }
}
