package adcallback

import ad.core.AdKeyed
import app.log.AdLog

// The reader's ad callbacks that need no screen: the chapter-lock feed ad's load, show and close, and a reward
// video's skip and failure. Each only logs, as the ad loaders' own defaults do nothing.
private const val TAG = "ReadBook.Ad"

object FlAdLoadCallback : (AdKeyed) -> Unit {
    override fun invoke(ad: AdKeyed) = AdLog.log(TAG, "lock feed ad loaded")
}

object FlAdShowCallback : (AdKeyed, Int, Int) -> Unit {
    override fun invoke(ad: AdKeyed, width: Int, height: Int) = AdLog.log(TAG, "lock feed ad shown")
}

object FlAdCloseCallback : () -> Unit {
    override fun invoke() = AdLog.log(TAG, "lock feed ad closed")
}

/** A reward video the loop pattern skips (the loaders count it as watched). */
object RewardAdSkipCallback : () -> Unit {
    override fun invoke() = AdLog.log(TAG, "reward video skipped")
}

object RewardAdFailCallback : (Int) -> Unit {
    override fun invoke(code: Int) = AdLog.log(TAG, "reward video failed: $code")
}
