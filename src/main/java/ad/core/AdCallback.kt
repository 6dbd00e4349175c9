package ad.core

import androidx.annotation.RestrictTo
import app.log.TaggedLog

/**
 * 广告渲染/展示回调接口，用于 AdRenderer.render() 的回调参数。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdCallback {

    /**
     * Shared logging helpers: logAdClicked ignores its ad, and logAdShow records only the size.
     */
    object AdCallbackLog {

        fun logAdClicked(ad: AdKeyed) {
            TaggedLog.logger.log("AdCallback onAdClicked ")
        }

        fun logAdShow(ad: AdKeyed, width: Int, height: Int) {
            TaggedLog.logger.log("AdCallback onAdShow width $width , height $height")
        }

        fun logAdShowFail(code: Int, message: String?) {
            TaggedLog.logger.log("AdCallback onAdShowFail code $code, message $message")
        }
    }

    /**
     * Implementations differ: SplashAdCallback closes the flow here, while InterstitialAdCallback
     * does nothing.
     */
    fun onAdLoaded(ad: AdKeyed)

    /**
     * 广告点击回调。
     */
    fun onAdClicked(ad: AdKeyed)

    /**
     * 广告展示成功回调。
     * @param ad 被展示的广告对象
     * @param width 展示宽度
     * @param height 展示高度
     */
    fun onAdShown(ad: AdKeyed, width: Int, height: Int)

    /**
     * 广告展示失败回调。
     * @param code 错误码
     * @param message 错误描述
     */
    fun onShowFailed(code: Int, message: String?)
}
