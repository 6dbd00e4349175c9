/*
 * Fetches a book's detail by the activity's bookId and, on the main thread, stores it on the
 * activity and fills the detail views and the guess-you-like list.
 */
package app.actions

import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.adapter.GuessLikeAdapter
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.NovelDetailActivity
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the book's detail and shows it; a failed request leaves the screen blank. */
class LoadBookDataTask(private val activity: NovelDetailActivity) {
    suspend fun run() {
        val res = runCatching { getApi().getBookDetail(hashMapOf("id" to activity.bookId)) }.getOrNull() ?: return
        withContext(Dispatchers.Main) {
            // A non-200 reply shows the server's message and leaves every field unset.
            if (res.code != 200) return@withContext activity.showToast(res.msg)
            val book = res.data.book
            val categories = res.data.categories
            activity.detailBean = res.data
            // Category ids default to 0 when the book has fewer than three categories.
            activity.firstCategory = categories.getOrNull(0)?.id ?: 0
            activity.secondCategory = categories.getOrNull(1)?.id ?: 0
            activity.thirdCategory = categories.getOrNull(2)?.id ?: 0
            activity.binding.apply {
                tvTitleBookName.text = book.book_name
                tvNovelName.text = book.book_name
                tvAuthor.text = book.author
                // Integer division by 10000: 125000 words shows as 12万字.
                tvNovelStage.text = "${book.word_count / 10000}万字"
                tvNovelShort.text = book.brief
                // The labels show the second and third categories; the first is kept only as an
                // id.
                tvClassifyFirst.text = categories.getOrNull(1)?.category_name
                tvClassifySecond.text = categories.getOrNull(2)?.category_name
                tvIsEnd.text = if (book.is_end == 1) "完结" else "连载"
                tvFirstTable.text = book.first_chapter_name
                tvFirstShort.text = book.first_chapter
                ImageLoader.load(ivNovelCover, book.image, R.mipmap.icon_cover_default, 12)
                // The adapter is stored on the activity as well as set on the list.
                activity.guessLikeAdapter = GuessLikeAdapter(res.data.guessLike.toMutableList()).also { rcvLike.adapter = it }
            }
        }
    }
}
