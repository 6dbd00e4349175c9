/*
 * Loads one reward ad and routes the outcome. A success is rendered with listener, while an error
 * code goes to onError, except code 200, which calls onReward instead.
 */
package ad.core

import android.app.Activity
import reward.LocalRewardAd

class RewardAdLoader(
    private val adLoader: AdLoader,
    private val activity: Activity,
    private val renderer: AdRenderer<AdKeyed, AdCallback>,
    private val listener: AdCallback,
    private val onReward: () -> Unit,
    private val onError: (Int) -> Unit
) {

    suspend fun load() {
        val result = adLoader.loadAd(activity)

        when (result) {
            is AdResult.Success -> {
                // The loaded ad must be a LocalRewardAd, and any other AdKeyed throws
                // ClassCastException here.
                renderer.render(result.ad as LocalRewardAd, listener)
            }

            is AdResult.Error -> {
                // code 200 is handled like a shown ad
                if (result.code == 200) {
                    onReward()
                } else {
                    onError(result.code)
                }
            }

        }
    }
}
