/*
 * Suspending source that yields one ad, or an error code, as an AdResult for each call.
 */
package ad.core

import android.app.Activity
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdLoader {
    suspend fun loadAd(activity: Activity): AdResult
}
