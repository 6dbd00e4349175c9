package readbook

import android.view.View
import android.widget.TextView
import app.actions.UpdateChapterContentCoroutine
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookChapter
import com.welveno.novel.bean.DrawerChapterBean
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.ReadBookActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Fetches the catalogue from the server when the book has none stored, then reopens the reader on it. */
class ReadBookLoadTask(private val activity: ReadBookActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = activity.bookViewModel.bookChapterDao
        if (dao.getChapterSizeByBookId(activity.bookId) > 0) return
        val res = runCatching { getApi().loadBookCatalogue(hashMapOf("id" to "${activity.bookId}")) }.getOrNull() ?: return
        if (res.code != 200 || res.data.list.isEmpty()) return activity.showToast(res.msg)
        dao.addChapter(activity.bookId, res.data.list)
        withContext(Dispatchers.Main) {
            activity.loadBookChapter(true)
            activity.bookViewModel.getChapterTotalSize(activity.bookId)
        }
    }
}

/** The chapters: refresh opens them in the page loader, otherwise they fill the drawer's table of contents. */
class BookChapterObserver(private val activity: ReadBookActivity, private val refresh: Boolean) :
    (List<BookChapter>) -> Unit {
    override fun invoke(list: List<BookChapter>) {
        if (refresh) {
            activity.pageLoader?.openBook(list)
            return
        }
        val current = activity.pageLoader?.chapterPos ?: 0
        activity.drawerChapters.clear()
        list.mapTo(activity.drawerChapters) {
            DrawerChapterBean(it.chapterPos, it.chapterPos + 1, it.chapterName ?: "", it.chapterPos == current, !it.content.isNullOrEmpty())
        }
        activity.drawerAdapter.notifyDataSetChanged()
    }
}

/** With no reading position stored, a chapter passed as the "index" extra is opened. */
class HaveHistoryObserver(private val activity: ReadBookActivity) : (Boolean) -> Unit {
    override fun invoke(have: Boolean) {
        val loader = activity.pageLoader ?: return
        if (!have && loader.isChapterListPrepare && activity.index in loader.chapterList.indices) {
            loader.skipToChapter(activity.index, 0)
        }
    }
}

/** The chapters the page loader asks for, one by one. */
class ChapterCacheFlowBlock(private val activity: ReadBookActivity, private val list: List<*>, completion: Continuation<*>?) :
    suspend (FlowCollector<BookChapter>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BookChapter>) {
        list.filterIsInstance<BookChapter>().forEach { collector.emit(it) }
    }
}

/** Fetches a chapter's text from the server (getChapterTxt) and stores it; a failed fetch leaves it without text. */
class ChapterCacheIoHandler(private val activity: ReadBookActivity, completion: Continuation<*>?) :
    suspend (BookChapter) -> BookChapter {
    override suspend fun invoke(chapter: BookChapter): BookChapter {
        runCatching { getApi().getChapterTxt(chapter.chapterUrl ?: "") }.onSuccess {
            chapter.content = it
            UpdateChapterContentCoroutine.run(chapter, activity)
        }
        return chapter
    }
}

/** Shows a fetched chapter at once when it is the one the reader waits for, and marks it downloaded in the drawer. */
class ChapterCacheUiHandler(private val activity: ReadBookActivity, completion: Continuation<*>?) :
    suspend (BookChapter) -> Unit {
    override suspend fun invoke(chapter: BookChapter) {
        if (chapter.content.isNullOrEmpty()) return activity.showToast("章节加载失败")
        activity.markDownloaded(chapter.chapterPos)
        val loader = activity.pageLoader ?: return
        if (chapter.chapterPos == loader.chapterPos && loader.curPageList == null) {
            loader.openChapter(loader.readHistory?.takeIf { it.chapter == chapter.chapterPos }?.page ?: 0)
        }
    }
}

/** Downloads the text of every chapter that has none, counting in the downloading label and marking the drawer rows. */
class DownloadChaptersTask(private val activity: ReadBookActivity, private val list: List<BookChapter>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val label = activity.findViewById<TextView>(R.id.tv_download_progress)
        val missing = list.filter { it.content.isNullOrEmpty() }
        for ((i, chapter) in missing.withIndex()) {
            val saved = withContext(Dispatchers.IO) { ChapterCacheIoHandler(activity, null)(chapter).content != null }
            if (!saved) break
            label?.text = "下载中 ${i + 1}/${missing.size}"
            activity.markDownloaded(chapter.chapterPos)
        }
        activity.binding.layoutDownloading.visibility = View.GONE
        activity.showToast(if (missing.all { it.content != null }) "下载完成" else "下载中断了")
    }
}

private fun ReadBookActivity.markDownloaded(pos: Int) {
    val row = drawerChapters.indexOfFirst { it.position == pos }
    if (row < 0) return
    drawerChapters[row].downloaded = true
    drawerAdapter.notifyItemChanged(row)
}
