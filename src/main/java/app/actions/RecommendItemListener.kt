package app.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.bean.BookInfo
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.ui.activity.RecommendedTodayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserCache

/**
 * A recommended book's buttons: "read" opens it in the reader; "add" puts it on the shelf, through the
 * server when signed in, else on the local shelf only (localBook 1). A book on the shelf is left as it is.
 */
class RecommendItemListener(private val activity: RecommendedTodayActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val book = adapter.getItem(position) as BookInfo
        if (view.id == R.id.tv_read) {
            ReadBookActivity.start(activity, book.id, book.bookName, book.image, book.isEnd, book.author)
        } else if (!book.inSelf) {
            val token = UserCache.getUser(activity).token
            if (token.isEmpty()) activity.addToBookShelf(book, 1)
            else activity.launch(Dispatchers.IO) { addBookNet(token, book, activity) }
        }
    }
}
