package app.actions

import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.NovelDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks whether the user has bought this book ad-free: if so, downloads are open to them
 * (payStatus 1). With [offer], an unbought book opens the pay dialog at its price.
 */
class LoadUserDataTask(
    private val activity: NovelDetailActivity,
    private val token: String?,
    private val offer: Boolean = false
) {
    suspend fun run() {
        val params = hashMapOf("bookId" to activity.bookId)
        if (!token.isNullOrEmpty()) params["token"] = token
        val res = runCatching { getApi().getBookAdFreePrice(params) }.getOrNull() ?: return
        if (res.code != 200) return
        withContext(Dispatchers.Main) {
            if (res.data.pay_status == 1) {
                activity.payStatus = 1
            } else if (offer) {
                val book = activity.detailBean.book
                activity.payDialog.value.show(book.book_name, book.image, res.data.price, res.data.author, res.data.brief)
            }
        }
    }
}
