/*
 * Adds completion and error-code callbacks to AdCallback, and CallbackAdListener implements them.
 */
package ad.core

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface ErrorAwareAdListener : AdCallback {
    fun onAdComplete()
    fun onAdError(code: Int)
}
