/*
 * Runs the page engine outside the reader screen. setUp stores two chapters for book 1: chapter 0
 * with the long text and chapter 1 with half of it. open() writes the text size to preferences,
 * builds a plain activity, attaches a PageView to the recording listener and lays it out at 720 ×
 * 1280 px. Tests check the sequence of logged callbacks, page contents, saved read history,
 * animation state and drawn pixels.
 */
package page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.ralteto.booklib.db.BookChapter
import com.ralteto.booklib.db.BookDatabase
import com.ralteto.booklib.db.ReadHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import reader.PageMode

/** The page engine as ReadBookActivity joins it: a PageView in an activity opened with a book id, the reader as its listener. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageLoaderTest {
    private val db get() = BookDatabase.getInstance()
    /**
     * Callbacks are logged as short strings such as "page 1", and tests compare them in order.
     */
    private val events = ArrayList<String>()
    /**
     * Returned from onTouch; while false, taps do not turn pages.
     */
    private var canTurn = true
    private lateinit var view: PageView
    /**
     * Read through the current view, so after a second open() this is the new view's loader.
     */
    private val loader get() = view.pageLoader

    /** Reports events and, like ReadBookActivity.onPageChange, saves the position on each page. */
    private val reader = object : PageChangeListener, PageTouchListener {
        override fun onPageChange(pos: Int) {
            events += "page $pos"
            // Without a read history the apply block is skipped, and only the launch below runs.
            loader.readHistory?.apply { chapter = loader.chapterPos; page = pos }
            // The save runs as a coroutine in the loader's scope, so tests wait for the database
            // row instead of reading it right away.
            loader.scope.launch(block = SaveReadHistoryTask(loader, null))
        }
        override fun onChapterChange(position: Int) { events += "chapter $position" }
        override fun onCategoryFinish(chapters: ArrayList<*>) { events += "category ${chapters.size}" }
        // single() throws unless exactly one chapter is requested at a time.
        override fun requestChapters(list: ArrayList<*>) { events += "request ${(list.single() as BookChapter).chapterPos}" }
        override fun onPageReady() {}
        override fun onTouch() = canTurn
        override fun center() { events += "center" }
        override fun prePage() {}
        override fun nextPage() {}
        override fun cancel() { events += "cancel" }
    }

    /**
     * Sixty numbered paragraphs joined by newlines, so the first chapter spans several pages.
     */
    private val longText = (1..60).joinToString("\n") { "第${it}段，天色渐晚，山路上的行人越来越少。" }
    /**
     * Takes the first half of the characters, which may cut a paragraph in two; chapter 1
     * therefore needs fewer pages.
     */
    private val shortText = longText.take(longText.length / 2)

    @Before
    fun setUp() = io {
        db.clearAllTables()
        // The arguments give book 1, chapter positions 0 and 1, a title, a url and the text.
        db.bookChapterDao().insert(
            listOf(BookChapter(1, 0, "第一章", "u0", longText), BookChapter(1, 1, "第二章", "u1", shortText))
        )
    }

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Unlike the reader test's await, this one returns any non-null value, false included; the
     * conditions passed here are nullable values, not Booleans.
     */
    private fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    private fun open(textSize: Int = 20, ready: Boolean = true) {
        // commit() writes the size at once, before the activity and the page view exist.
        RuntimeEnvironment.getApplication().getSharedPreferences("read_settings", Context.MODE_PRIVATE)
            .edit().putInt("shared_read_text_size", textSize).commit()
        val activity = Robolectric.buildActivity(Activity::class.java, Intent().putExtra("book_id", 1)).setup().get()
        view = PageView(activity, null)
        // The listener is set before measure and layout, so the first callbacks after open() are
        // already logged.
        loader.onPageChangeListener = reader
        view.setTouchListener(reader)
        val exactly = View.MeasureSpec.EXACTLY
        // An exact size of 720 × 1280 px gives the loader a fixed page area to paginate into.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, exactly), View.MeasureSpec.makeMeasureSpec(1280, exactly))
        view.layout(0, 0, 720, 1280)
        // With ready false nothing is awaited, for tests whose chapter text is not stored yet.
        if (ready) await { loader.curPageList }
    }

    /**
     * Always at y = 640, half the height; the turn animation is left running.
     */
    private fun press(x: Float) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 640f, 0))
        }
    }

    private fun tap(x: Float) {
        press(x)
        view.pageAnimation?.end()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tappingPastTheChapterEndOpensTheNextChapterAndSavesThePosition() {
        // The stored history (book 1, chapter 0, page 1) makes the first callbacks report chapter
        // 0 and then page 1.
        io { db.readHistoryDao().insert(ReadHistory(1, 0, 1)) }
        open()
        assertEquals(listOf("category 2", "chapter 0", "page 1"), events)
        val pages = loader.curPageList!!.size
        // Starting at page 1, pages − 1 taps cross the chapter end; with 5 pages they go to pages
        // 2, 3 and 4, then to chapter 1.
        repeat(pages - 1) { tap(700f) }
        // Yields the last two events only when the newer one is a page event, so await keeps
        // polling until the new page is reported.
        val shown = { events.takeLast(2).takeIf { "page" in it[1] } }
        assertEquals(listOf("chapter 1", "page 0"), await(shown))
        assertEquals(ReadHistory(1, 1, 0), await { io { db.readHistoryDao().get(1) }.takeIf { it?.chapter == 1 } })
        tap(10f)
        assertEquals(listOf("chapter 0", "page ${pages - 1}"), await(shown))
    }

    @Test
    fun pagesFitTheViewKeepAllTheTextAndGrowWithTextAndFontSize() {
        open()
        val pages = loader.curPageList!!
        // Text size in pixels is 20 sp times the display density.
        val textPx = 20 * view.resources.displayMetrics.density
        assertEquals("第一章", pages[0].lines[0])
        // Every page's lines, at 1.5 times the text size per line, fit inside the 1280 px height.
        assertTrue(pages.all { it.lines.size * textPx * 1.5f < 1280 })
        // With title lines dropped and whitespace removed, the pages must hold exactly the chapter
        // text, nothing lost or repeated.
        val body = pages.flatMap { it.lines.drop(it.titleLines) }.joinToString("").filterNot { it.isWhitespace() }
        assertEquals(longText.filterNot { it.isWhitespace() }, body)
        // Chapter 1 is the shorter text, so its preloaded page list has fewer pages.
        assertTrue(pages.size > await { loader.nextPageList }.size)
        open(textSize = 30)
        assertTrue(loader.curPageList!!.size > pages.size)
    }

    @Test
    fun missingTextIsRequestedAndShownOnceStored() {
        // With the content stored as null, opening the book asks for chapter 0 and produces no
        // pages.
        io { db.bookChapterDao().updateChapter(BookChapter(1, 0, "第一章", "u0", null)) }
        open(ready = false)
        await { events.takeIf { "request 0" in it } }
        assertNull(loader.curPageList)
        io { db.bookChapterDao().updateChapter(BookChapter(1, 0, "第一章", "u0", longText)) }
        // A forward tap after the text is stored makes the loader lay the chapter out.
        tap(700f)
        assertTrue(await { loader.curPageList }.size > 1)
    }

    @Test
    fun tapZonesTurnPagesInEveryModeUnlessTheReaderBlocksThem() {
        open()
        // x = 360 is the middle of the 720 px view, which calls center.
        tap(360f)
        assertEquals("center", events.last())
        canTurn = false
        tap(700f)
        assertEquals(0, loader.currentPage.position)
        canTurn = true
        // In each mode, a right press reports page 1 and a left press reports page 0. The
        // animation is running except in NONE.
        for (mode in PageMode.values()) {
            loader.setPageMode(mode)
            for ((x, page) in listOf(700f to 1, 10f to 0)) {
                press(x)
                assertEquals(mode != PageMode.NONE, view.pageAnimation?.isRunning == true)
                view.pageAnimation?.end()
                assertEquals("page $page", events.last())
            }
        }
        // On page 0 of the first chapter there is nothing before, so a backward tap ends in
        // cancel.
        tap(10f)
        assertEquals("cancel", events.last())
    }

    @Test
    fun drawsTheChosenBackgroundOrNightMode() {
        open()
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        loader.setPageStyle(PageStyle.EYE)
        view.draw(Canvas(bitmap))
        // Pixel (2, 2) sits in the corner, so it shows the background colour.
        assertEquals(PageStyle.EYE.bgColor, bitmap.getPixel(2, 2))
        loader.setNightMode(true)
        view.draw(Canvas(bitmap))
        assertNotEquals(PageStyle.EYE.bgColor, bitmap.getPixel(2, 2))
        // Night mode changes the background, but the page keeps its text.
        assertFalse(loader.currentPage.lines.isEmpty())
    }
}
