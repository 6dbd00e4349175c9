/*
 * Adapts a SplashBean into an AdKeyed. Its key is always empty and destroy does nothing.
 */
package splash

import ad.core.AdKeyed
import androidx.annotation.RestrictTo
import com.telrovia.android.mc.repository.model.SplashBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalSplashAd(val bean: SplashBean) : AdKeyed {
    override val adKey: String get() = ""

    override fun destroy() {}
}
