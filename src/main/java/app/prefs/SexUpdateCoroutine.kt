package app.prefs

import android.app.Activity
import android.app.Dialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import x3.setSex

/** The block MultiActionClickListener launches for a signed-in user's reading preference. */
class SexUpdateCoroutine(private val activity: Activity, private val like: Int, private val dialog: Dialog, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setSex(activity, like, dialog)
}
