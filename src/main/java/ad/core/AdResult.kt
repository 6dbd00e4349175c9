/*
 * Outcome of AdLoader.loadAd: either the loaded ad or an error code with an optional message.
 */
package ad.core

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
sealed interface AdResult {
    data class Success(val ad: AdKeyed) : AdResult
    data class Error(val code: Int, val message: String?) : AdResult
}
