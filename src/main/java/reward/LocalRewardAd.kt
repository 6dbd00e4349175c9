package reward

import ad.core.AdKeyed
import com.telrovia.android.mc.repository.model.VideoBean

/** A house reward video. Like the other house ads its key is empty, and it holds nothing to release. */
class LocalRewardAd(val bean: VideoBean) : AdKeyed {
    override val adKey: String
        get() = ""

    override fun destroy() = Unit
}
