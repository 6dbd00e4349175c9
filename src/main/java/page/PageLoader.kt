package page

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.view.doOnNextLayout
import com.ralteto.booklib.bean.TxtPage
import com.ralteto.booklib.db.BookChapter
import com.ralteto.booklib.db.BookDatabase
import com.ralteto.booklib.db.ReadHistory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import reader.PageMode

/**
 * The reader's page engine. It opens the book named by the host activity's "book_id" extra at its
 * saved position, reads chapter texts from the database (asking the listener for missing ones),
 * splits them into pages for the view's size and the text size, turns pages across chapter ends and
 * draws them.
 */
class PageLoader(val pageView: PageView) {
    class BookInfo(val bookid: Int, val chapters: MutableList<BookChapter>)

    var onPageChangeListener: PageChangeListener? = null
    var batteryLevel = 100
    var bookInfo: BookInfo? = null
    val chapterList = ArrayList<BookChapter>()
    var isChapterListPrepare = false
    var readHistory: ReadHistory? = null
    var chapterPos = 0
    val scope = MainScope()
    var curPageList: List<TxtPage>? = null
    var prePageList: List<TxtPage>? = null
    var nextPageList: List<TxtPage>? = null

    /** The page shown; an empty page while its chapter loads. */
    var currentPage = TxtPage()

    /** The loading job: the current chapter, then its neighbours. */
    var preLoadDisposable: DisposableHandle? = null
    internal var mode = PageMode.COVER
    private var style = PageStyle.BG_0
    private var nightMode = false
    private val metrics = pageView.resources.displayMetrics
    private val margin = 16 * metrics.density
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true }
    private val tipPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * metrics.density }
    private val lineHeight get() = textPaint.textSize * 1.5f
    private val titleHeight get() = titlePaint.textSize * 1.5f
    private val paraSpacing get() = textPaint.textSize * 0.6f
    private val top get() = margin + tipPaint.textSize * 2

    init {
        applyTextSize()
        val bookId = (pageView.context as? Activity)?.intent?.getIntExtra("book_id", -1) ?: -1
        if (bookId >= 0) load {
            val db = BookDatabase.getInstance()
            val (chapters, history) = withContext(Dispatchers.IO) {
                db.bookChapterDao().getBookChaptersById(bookId) to db.readHistoryDao().get(bookId)
            }
            bookInfo = BookInfo(bookId, chapterList)
            readHistory = history ?: ReadHistory(bookId)
            openBook(chapters)
        }
    }

    /** Takes the book's chapters (again once its catalogue has been fetched) and shows the saved position. */
    fun openBook(chapters: List<BookChapter>) {
        chapterList.clear()
        chapterList.addAll(chapters)
        isChapterListPrepare = true
        onPageChangeListener?.onCategoryFinish(chapterList)
        val history = readHistory
        if (chapters.isNotEmpty()) {
            skipToChapter((history?.chapter ?: 0).coerceIn(chapters.indices), history?.page ?: 0)
        }
    }

    fun setPageStyle(pageStyle: PageStyle) {
        style = pageStyle
        pageView.invalidate()
    }

    fun setNightMode(night: Boolean) {
        nightMode = night
        pageView.invalidate()
    }

    fun setPageMode(pageMode: PageMode) {
        mode = pageMode
    }

    /** Moves to the next chapter (ui.click.ClickHandler's "next chapter"); true when its pages are ready. */
    fun nextChapter(): Boolean {
        skipToChapter(chapterPos + 1, 0)
        return curPageList != null
    }

    /** Page [index] of the current chapter. */
    fun getPage(index: Int): TxtPage = curPageList?.getOrNull(index) ?: TxtPage()

    /** Turns one page forward (1) or back (-1), into the next or previous chapter at a chapter end. */
    fun turn(dir: Int): Boolean {
        val pages = curPageList ?: return false.also { openChapter(currentPage.position) }
        val index = currentPage.position + dir
        when {
            index in pages.indices -> showPage(index)
            chapterPos + dir in chapterList.indices ->
                skipToChapter(chapterPos + dir, if (dir > 0) 0 else Int.MAX_VALUE)
            else -> return false
        }
        return true
    }

    /** Makes chapter [pos] current at its page [page] (clamped), taking a preloaded neighbour when there is one. */
    fun skipToChapter(pos: Int, page: Int) {
        val pages = when (pos) {
            chapterPos + 1 -> nextPageList
            chapterPos - 1 -> prePageList
            else -> null
        }
        prePageList = if (pos == chapterPos + 1) curPageList else null
        nextPageList = if (pos == chapterPos - 1) curPageList else null
        chapterPos = pos
        curPageList = pages
        onPageChangeListener?.onChapterChange(pos)
        if (pages == null) {
            currentPage = TxtPage()
            pageView.invalidate()
            openChapter(page)
        } else {
            showPage(page)
            load { preload() }
        }
    }

    /** (Re)loads the current chapter from the database and shows its page [page]. */
    fun openChapter(page: Int) = load {
        prePageList = null
        nextPageList = null
        curPageList = loadPages(chapterPos) ?: return@load
        onPageChangeListener?.onPageReady()
        showPage(page)
        preload()
    }

    private fun load(block: suspend CoroutineScope.() -> Unit) {
        preLoadDisposable?.dispose()
        val job = scope.launch(block = block)
        preLoadDisposable = DisposableHandle { job.cancel() }
    }

    private suspend fun preload() {
        val pos = chapterPos
        if (prePageList == null) prePageList = loadPages(pos - 1)
        if (nextPageList == null) nextPageList = loadPages(pos + 1)
    }

    private fun showPage(index: Int) {
        val pages = curPageList ?: return
        currentPage = pages[index.coerceIn(0, pages.lastIndex)]
        pageView.invalidate()
        onPageChangeListener?.onPageChange(currentPage.position)
    }

    /** The chapter's pages, or null when it does not exist or its text is not downloaded yet (then requested). */
    private suspend fun loadPages(pos: Int): List<TxtPage>? {
        val chapter = chapterList.getOrNull(pos) ?: return null
        val text = withContext(Dispatchers.IO) {
            BookDatabase.getInstance().bookChapterDao().getChapterContent(chapter.bookId, chapter.chapterPos)
        }
        if (text.isNullOrBlank()) {
            onPageChangeListener?.requestChapters(arrayListOf(chapter))
            return null
        }
        while (pageView.width == 0) suspendCancellableCoroutine { c -> pageView.doOnNextLayout { c.resume(Unit) } }
        return paginate(chapter.chapterName ?: "", text)
    }

    private fun applyTextSize() {
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, ReadSettings.instance.getTextSize().toFloat(), metrics
        )
        titlePaint.textSize = textPaint.textSize * 1.2f
    }

    /** Title lines first, then paragraphs indented, each page holding what fits its height. */
    private fun paginate(title: String, text: String): List<TxtPage> {
        applyTextSize()
        val height = pageView.height - 2 * top
        val pages = ArrayList<TxtPage>()
        var lines = breakLines(title, titlePaint)
        var titleLines = lines.size
        var used = titleLines * titleHeight + paraSpacing
        for (paragraph in text.split('\n').map { it.trim() }.filter { it.isNotEmpty() }) {
            val paraLines = breakLines("\u3000\u3000$paragraph", textPaint)
            paraLines.forEachIndexed { i, line ->
                if (used + lineHeight > height && lines.isNotEmpty()) {
                    pages += TxtPage(pages.size, title, titleLines, lines)
                    lines = ArrayList()
                    titleLines = 0
                    used = 0f
                }
                lines += if (i == paraLines.lastIndex) line + "\n" else line
                used += lineHeight
            }
            used += paraSpacing
        }
        if (lines.isNotEmpty() || pages.isEmpty()) pages += TxtPage(pages.size, title, titleLines, lines)
        return pages
    }

    private fun breakLines(s: String, paint: Paint): ArrayList<String> {
        val lines = ArrayList<String>()
        var i = 0
        while (i < s.length) {
            val n = paint.breakText(s, i, s.length, true, pageView.width - 2 * margin, null).coerceAtLeast(1)
            lines += s.substring(i, i + n)
            i += n
        }
        return lines
    }

    /** Background (style or night), chapter name, the page's lines, and the time and battery level. */
    fun draw(canvas: Canvas, page: TxtPage) {
        canvas.drawColor(if (nightMode) 0xFF121212.toInt() else style.bgColor)
        val color = if (nightMode) 0xFF7A7A7A.toInt() else style.textColor
        textPaint.color = color
        titlePaint.color = color
        tipPaint.color = color
        val name = page.title.ifEmpty { chapterList.getOrNull(chapterPos)?.chapterName ?: "" }
        canvas.drawText(name, margin, margin + tipPaint.textSize, tipPaint)
        val status = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()) + "  $batteryLevel%"
        val statusX = pageView.width - margin - tipPaint.measureText(status)
        canvas.drawText(status, statusX, pageView.height - margin, tipPaint)
        if (page.lines.isEmpty()) {
            canvas.drawText("正在加载…", margin, top + textPaint.textSize, textPaint)
            return
        }
        var y = top
        page.lines.forEachIndexed { i, line ->
            val isTitle = i < page.titleLines
            val paint = if (isTitle) titlePaint else textPaint
            canvas.drawText(line.trimEnd('\n'), margin, y + paint.textSize, paint)
            y += if (isTitle) titleHeight else lineHeight
            if (i + 1 == page.titleLines || line.endsWith('\n')) y += paraSpacing
        }
    }
}
