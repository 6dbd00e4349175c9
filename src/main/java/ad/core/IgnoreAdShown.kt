/*
 * Default onAdShown for loadFeedAd, which ignores the ad and its size.
 */
package ad.core

object IgnoreAdShown : (AdKeyed, Int, Int) -> Unit {
    override fun invoke(ad: AdKeyed, width: Int, height: Int) {}
}
