package feed.render

import ad.core.AdKeyed
import com.telrovia.android.mc.repository.model.FeedBean

/** A house feed ad. Like the other house ads its key is empty, and it holds nothing to release. */
class FeedAdItem(val feedBean: FeedBean) : AdKeyed {
    override val adKey: String
        get() = ""

    override fun destroy() = Unit
}
