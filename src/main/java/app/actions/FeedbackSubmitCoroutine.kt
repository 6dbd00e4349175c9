/*
 * Builds the feedback request from the user's token, the screen's type extra, the typed content
 * and the contact, then finishes the screen only on a 200 reply.
 */
package app.actions

import com.welveno.novel.net.api
import com.welveno.novel.ui.activity.FeedBackActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserCache
import kotlin.coroutines.Continuation

/** Sends the feedback with [contact]; on success the screen closes. */
class FeedbackSubmitCoroutine(private val activity: FeedBackActivity, private val contact: String, c: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = mapOf(
            "token" to UserCache.getUser(activity).token, "type" to activity.intent.getStringExtra("type"),
            "content" to activity.binding.etContent.text.toString(), "contact" to contact
        )
        // Any exception becomes null, so the else branch shows the network message.
        val response = runCatching { api.feedback(map) }.getOrNull()
        withContext(Dispatchers.Main) {
            // A null response fails this comparison too; a non-200 reply shows the server's msg,
            // or the network message if msg is null.
            if (response?.code == 200) {
                activity.showToast("提交成功")
                activity.finish()
            } else activity.showToast(response?.msg ?: "请求失败，请检查网络")
        }
    }
}
