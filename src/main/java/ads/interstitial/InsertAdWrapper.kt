/*
 * Holds a locally fetched insert bean as an ad; destroy has nothing to release.
 */
package ads.interstitial

import androidx.annotation.RestrictTo
import ad.core.AdKeyed
import com.telrovia.android.mc.repository.model.InsertBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
class InsertAdWrapper(val bean: InsertBean) : AdKeyed {

    override val adKey: String
        get() = ""

    override fun destroy() = Unit

}
