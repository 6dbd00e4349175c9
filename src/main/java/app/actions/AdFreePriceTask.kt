/*
 * Fetches the ad-free price for one shelf book with a suspending request in the caller's coroutine
 * context, then switches to the main thread to act on the reply. The book, optional token and
 * activity all come in through the constructor, and run is the only entry point.
 */
package app.actions

import app.dialog.PayAdFreeDialog
import toast.ToastUtils
import com.welveno.novel.bean.BookPriceData
import com.welveno.novel.net.BaseResponse
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.BookManageActivity
import com.ralteto.booklib.bean.LocalShelfBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询书籍的免广告价格：未购买时弹出购买对话框，已购买时给出提示；请求失败时不做任何处理。
 */
class AdFreePriceTask(
    private val book: LocalShelfBook,
    private val token: String?,
    private val activity: BookManageActivity
) {
    suspend fun run() {
        val res: BaseResponse<BookPriceData>
        try {
            val params = HashMap<String, String>()
            params["bookId"] = book.bookID.toString()
            // The token is added only when it is non-null and non-empty; otherwise the request
            // carries just bookId.
            if (!token.isNullOrEmpty()) {
                params["token"] = token
            }
            res = getApi().getBookAdFreePrice(params)
        } catch (_: Throwable) {
            // Any thrown error, including coroutine cancellation, ends the task with no feedback;
            // res is assigned only when the call returns.
            return
        }
        withContext(Dispatchers.Main) {
            if (res.code == 200) {
                // A pay_status of 0 opens the activity's dialog with the local name and cover plus
                // the server's price, author and brief. A pay_status of 1 shows a toast, and any
                // other value or a non-200 code does nothing.
                if (res.data.pay_status == 0) {
                    activity.paySuccessDialog.show(
                        book.bookName, book.coverImg, res.data.price, res.data.author, res.data.brief)
                } else if (res.data.pay_status == 1) {
                    ToastUtils.show("已经购买过了！")
                }
            }
        }
    }
}
