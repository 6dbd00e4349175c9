/*
 * Default onAdLoaded for loadFeedAd, which discards the loaded ad.
 */
package ad.core

/** 无操作回调 */
object IgnoreAdAction : (AdKeyed) -> Unit {
    override fun invoke(ad: AdKeyed) {}
}
