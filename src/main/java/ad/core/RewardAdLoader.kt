package ad.core

import android.app.Activity
import reward.LocalRewardAd

class RewardAdLoader(
    private val adLoader: AdLoader,
    private val activity: Activity,
    private val adContainer: AdRenderer<AdKeyed, AdCallback>,
    private val listener: AdCallback,
    private val onShow: () -> Unit,
    private val onError: (Int) -> Unit
) {

    /**
     * A Success must hold a LocalRewardAd, or the cast throws; error codes other than 200 reach
     * onError.
     */
    suspend fun load() {
        val ad = adLoader.loadAd(activity)

        when (ad) {
            is AdResult.Success -> {
                adContainer.render(ad.ad as LocalRewardAd, listener)
            }

            is AdResult.Error -> {
                // code 200 is handled like a shown ad
                if (ad.code == 200) {
                    onShow()
                } else {
                    onError(ad.code)
                }
            }

        }
    }
}
