/*
 * Tests the detail, category, search, recommendation and report screens against the local server
 * and the real Room database, without the shared Screens harness. Before each test it points
 * baseUrl at a freshly started LocalServer, empties the database and logs out. Navigation is
 * followed by reading the next started intent from the shadow of the current activity and building
 * that intent's activity with open. await pumps the main looper until a condition holds, and
 * withBooks adds books to the server's catalogue for a single test and removes them again
 * afterwards.
 */
package com.welveno.novel.ui.activity

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.czxsxkkykj.xkkykjczxs.R
import com.google.gson.Gson
import com.ralteto.booklib.db.BookDatabase
import com.welveno.novel.bean.BookInfo
import com.welveno.novel.bean.SubCategories
import com.welveno.novel.bean.UserBean
import com.welveno.novel.event.WeChatAuthEvent
import com.welveno.novel.net.baseUrl
import com.welveno.novel.ui.fragment.CategoryPageFragment
import com.welveno.novel.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import server.Book
import server.LocalServer
import user.UserCache
import util.Preferences
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** The detail, category, search, recommendation and report screens against the local server and the real database. */
@RunWith(RobolectricTestRunner::class)
class BookScreensTest {
    /**
     * A getter, so every use calls getInstance rather than holding one reference across tests.
     */
    private val db get() = BookDatabase.getInstance()

    @Before
    fun setUp() {
        // Runs before any activity is built, so every request in the test goes to this server.
        baseUrl = LocalServer.start()
        io { db.clearAllTables() }
        UserCache.logout()
    }

    @After
    fun tearDown() = UserCache.logout()

    /**
     * Creates a server-side user and saves its token in UserCache, which the screens treat as
     * signed in; the token is returned for server-side checks.
     */
    private fun signIn() = LocalServer.newUser().also { UserCache.saveUser(core.appContext(), UserBean(token = it)) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [cond] holds. */
    private fun await(cond: () -> Boolean) {
        // The limit is five seconds of wall-clock time, not looper time, because the server and
        // database answer on other threads.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Idling first runs any pending main-thread work, such as posted results, before the
            // condition is checked.
            idle()
            if (cond()) return
            // Fails the test with an IllegalStateException once the deadline has passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * The intent must name an explicit component, or !! throws; the class is cast without a check
     * to the caller's T.
     */
    private fun <T : android.app.Activity> open(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The detail screen as ActivityLauncher.start opens it. */
    private fun detail(id: Int): NovelDetailActivity {
        val intent = Intent(core.appContext(), NovelDetailActivity::class.java).putExtra("id", "$id")
        // A non-empty book name shows that the detail request has finished and the views are
        // filled.
        return open<NovelDetailActivity>(intent).also { a -> await { a.binding.tvNovelName.text.isNotEmpty() } }
    }

    /**
     * Blocks the test thread until the block has run on an IO thread.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The shadow's nextStartedActivity removes the intent it returns, so two calls in a row return
     * two successive starts.
     */
    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    /** A one-chapter book by 林初, unfinished, of 10万 words, in the categories [cats]. */
    private fun book(id: Int, name: String, cats: List<Int>) =
        Book(id, name, "林初", "", cats, 0, "7.0", 100_000, "1", 0, listOf(listOf("一", "一")))

    /** Runs [block] with the books [extra] also on the local server. */
    private fun withBooks(extra: List<Book>, block: () -> Unit) {
        // Assumes that the server's list is mutable; the finally removes the extras even when the
        // block fails.
        val books = LocalServer.data.books as MutableList<Book>
        books += extra
        try {
            block()
        } finally {
            books -= extra.toSet()
        }
    }

    @Test
    fun detailShowsTheBookAndItsRecommendationOpensAnother() {
        val a = detail(1)
        assertEquals("青云剑歌", a.binding.tvNovelName.text)
        assertEquals("林初", a.binding.tvAuthor.text)
        assertEquals("玄幻", a.binding.tvClassifyFirst.text)
        assertEquals("东方玄幻", a.binding.tvClassifySecond.text)
        assertEquals("第一章 断剑", a.binding.tvFirstTable.text)
        a.binding.rcvLike.row(0).performClick()
        // The first recommendation is expected to be book 2, passed as a String id.
        assertEquals("2", started(a).getStringExtra("id"))
        a.binding.stvFreeRead.performClick()
        assertEquals(1, started(a).getIntExtra("book_id", 0))
        a.binding.ivMore.performClick()
        assertTrue(a.popupLazy.value.isShowing)
        a.binding.ivBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun addToShelfGoesToTheServerWhenSignedInAndToTheLocalShelf() {
        val token = signIn()
        val a = detail(3)
        a.binding.tvAddShelf.performClick()
        await { io { db.bookShelfDao().getAllBookId() } == listOf(3) }
        assertEquals(listOf(3), LocalServer.users[token]!!.shelf.map { it.bookId })
        assertEquals("在书架", a.binding.tvAddShelf.text)
    }

    @Test
    fun downloadAsksToBuyUntilPaidThenStoresEveryChapter() {
        val a = detail(1)
        a.binding.llDownload.performClick()
        // The first download tap only asks the user to buy.
        assertTrue(a.downloadDialog.value.mDialog.isShowing)
        // The posted event stands in for a completed payment, and the clock then moves two seconds
        // before the second tap.
        EventBus.getDefault().post(WeChatAuthEvent(3))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        a.binding.llDownload.performClick()
        await { a.binding.tvDownload.text == "下载完成" }
        // Book 1 is expected to have three chapters, each stored with content.
        assertEquals(3, io { db.bookChapterDao().getBookChaptersById(1) }.size)
        assertEquals(emptyList<Int>(), io { db.bookChapterDao().getEmptyContentChapter(1) })
    }

    @Test
    fun categoryFromDetailFiltersByStateAndWordCountAndPages() {
        // 25 extra books share the category with book 1, making 26; the first page shows 20, so
        // one load-more is expected to add the remaining 6.
        withBooks((100..124).map { book(it, "剑歌$it", listOf(1, 11, 111)) }) {
            val d = detail(1)
            d.binding.tvClassifyFirst.performClick()
            val a = open<CategoryDetailActivity>(started(d))
            val list = a.binding.bookList
            assertEquals("玄幻", a.binding.titleView.text)
            await { list.adapter!!.itemCount == 20 }
            // no network: the footer finishes and says so, and a later load-more works
            baseUrl = ""
            a.binding.refreshLayout.autoLoadMore()
            await { ShadowToast.getTextOfLatestToast() == "请求失败，请检查网络" }
            // Restarts the server and gives the failed footer two seconds of looper time before
            // the next load-more.
            baseUrl = LocalServer.start()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            a.binding.refreshLayout.autoLoadMore()
            await { list.adapter!!.itemCount == 26 }

            // Status tag row 2 is 完结; the extra books are all unfinished, so only 青云剑歌 is left.
            a.binding.statusTags.row(2).findViewById<View>(R.id.tv_tag_text)!!.performClick() // 完结
            await { list.adapter!!.itemCount == 1 }
            assertEquals("青云剑歌", (list.row(0).findViewById<TextView>(R.id.tv_book_name))!!.text)
            // With the word-count tag 30万字以下 also chosen, the test expects nothing to match.
            a.binding.countTags.row(1).findViewById<View>(R.id.tv_tag_text)!!.performClick() // 30万字以下
            await { a.binding.emptyView.visibility == View.VISIBLE }
        }
    }

    @Test
    fun aTagChosenWhileMoreIsLoadingShowsOnlyItsOwnBooks() {
        val filter = LocalServer.routes["getBookByCategoryFilter"]!!
        val (held, release) = CountDownLatch(1) to CountDownLatch(1)
        // Wraps the filter route so that a page-2 request signals held and then blocks until
        // release, while every other page passes straight through to the saved route.
        LocalServer.routes["getBookByCategoryFilter"] = { c -> if (c["page"] == "2") { held.countDown(); release.await() }; filter(c) }
        withBooks((100..124).map { book(it, "剑歌$it", listOf(1, 11, 111)) }) {
            try {
                val d = detail(1)
                d.binding.tvClassifyFirst.performClick()
                val a = open<CategoryDetailActivity>(started(d))
                val list = a.binding.bookList
                await { list.adapter!!.itemCount == 20 }
                a.binding.refreshLayout.autoLoadMore()
                // held reaching zero means the page-2 request of the old filter is now blocked
                // inside the server.
                await { held.count == 0L }
                a.binding.statusTags.row(2).findViewById<View>(R.id.tv_tag_text)!!.performClick() // 完结
                release.countDown() // the old filter's page 2 answers first
                await { list.adapter!!.itemCount == 1 }
                // Waits and idles again so that a late result from the old page 2 would have
                // arrived; the list must still hold only the 完结 book.
                Thread.sleep(300)
                idle()
                assertEquals("青云剑歌", (list.row(0).findViewById<TextView>(R.id.tv_book_name))!!.text)
                assertEquals(1, list.adapter!!.itemCount)
            } finally {
                // Releasing again in finally keeps the server thread from staying blocked if an
                // assertion failed; countDown at zero does nothing.
                release.countDown()
                LocalServer.routes["getBookByCategoryFilter"] = filter
            }
        }
    }

    @Test
    fun secondTagFromDetailOpensItsCategoryWithThatTagSelected() {
        // Book 100 shares the category of book 3, so 全部 is expected to show two books and the
        // preselected 种田 tag only one.
        withBooks(listOf(book(100, "宫墙柳", listOf(2, 21, 212)))) {
            val d = detail(3)
            d.binding.tvClassifySecond.performClick()
            val a = open<CategoryDetailActivity>(started(d))
            val tags = a.binding.flowType
            await { tags.childCount == 2 && a.binding.bookList.adapter!!.itemCount == 1 }
            assertEquals(listOf("全部", "种田"), (0..1).map { (tags.getChildAt(it) as TextView).text.toString() })
            assertEquals(listOf(false, true), (0..1).map { tags.getChildAt(it).isSelected })
            assertEquals("长安小厨娘", a.binding.bookList.row(0).findViewById<TextView>(R.id.tv_book_name)!!.text)
            tags.getChildAt(0).performClick() // 全部
            await { a.binding.bookList.adapter!!.itemCount == 2 }
        }
    }

    @Test
    fun typingShowsMatchingNamesAndATappedOneIsSearched() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val matches = a.findViewById<RecyclerView>(R.id.rv_match)!!
        a.binding.etSearch.setText("剑")
        // Typing 剑 alone, with no search action, fills the match list with one name.
        await { matches.visibility == View.VISIBLE }
        assertEquals(1, matches.adapter!!.itemCount)
        matches.row(0).performClick()
        await { a.binding.rvResult.adapter!!.itemCount == 1 }
        // Tapping a match copies its name into the field, runs the search and hides the match
        // list.
        assertEquals("青云剑歌", a.binding.etSearch.text.toString())
        assertEquals(View.GONE, matches.visibility)
        a.binding.etSearch.setText("街")
        await { matches.visibility == View.VISIBLE }
        a.binding.etSearch.setText("小") // 周小满's 街角的灯, then 长安小厨娘 with the typed text coloured
        await { matches.adapter!!.itemCount == 2 }
        val name = matches.row(1).findViewById<TextView>(R.id.tv_match)!!.text as Spanned
        // In 长安小厨娘 the typed 小 is at index 2, so the single coloured span runs from 2 to 3.
        assertEquals(listOf(2 to 3), name.getSpans(0, name.length, ForegroundColorSpan::class.java).map { name.getSpanStart(it) to name.getSpanEnd(it) })
        a.binding.etSearch.setText("")
        // Clearing the field hides the matches at once, without waiting.
        assertEquals(View.GONE, matches.visibility)
    }

    @Test
    fun categoryTileOpensItsBooksAndItsSubCategoryTagsFilterThem() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tags = arrayListOf(SubCategories(121, 12, "都市生活"), SubCategories(122, 12, "职场"))
        val page = CategoryPageFragment().apply {
            // The page receives one category, 12 (都市), with two subcategory tags, under the
            // argument key category_data.
            arguments = android.os.Bundle().apply { putParcelableArrayList("category_data", arrayListOf(SubCategories(12, 1, "都市", "", tags))) }
        }
        // commitNow attaches the fragment synchronously, so its binding can be used on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.binding.categoryList.row(0).performClick()
        val a = open<CategoryDetailActivity>(started(host))
        await { a.binding.bookList.adapter!!.itemCount == 1 }
        // Child 0 of flowType is 全部, child 1 is 都市生活 and child 2 is 职场.
        a.binding.flowType.getChildAt(2).performClick() // 职场: no book
        await { a.binding.emptyView.visibility == View.VISIBLE }
        a.binding.flowType.getChildAt(0).performClick() // 全部
        await { a.binding.emptyView.visibility == View.GONE }
    }

    @Test
    fun searchByKeywordKeepsHistoryAndShowsRecommendations() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val b = a.binding
        await { b.rvRecommend.adapter!!.itemCount == 4 }
        b.etSearch.setText("青云")
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { b.rvResult.adapter!!.itemCount == 1 }
        // History is kept as a JSON array of keywords in the search_history preference.
        assertEquals(listOf("青云"), Gson().fromJson(Preferences.get("", "search_history") as String, List::class.java))

        b.etSearch.setText("")
        // The clock moves one second between the two searches.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        b.btnSearch.performClick()
        // Searching with an empty field returns four results but adds nothing to history, which
        // stays at one entry.
        await { b.rvResult.adapter!!.itemCount == 4 }
        assertEquals(1, b.rvHistory.adapter!!.itemCount)

        b.rvRecommend.row(1).performClick()
        // Tapping a recommendation searches for it and adds it to history, making two entries.
        await { b.rvResult.adapter!!.itemCount == 1 && b.rvHistory.adapter!!.itemCount == 2 }
        b.tvClean.performClick()
        idle()
        // Clearing history asks for confirmation, and the list empties only after stv_sure in that
        // dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.stv_sure)!!.performClick()
        idle()
        assertEquals(0, b.rvHistory.adapter!!.itemCount)
    }

    @Test
    fun reportFromDetailSendsTheChosenReason() {
        signIn()
        val d = detail(2)
        d.binding.ivReport.performClick()
        val a = open<ReportActivity>(started(d))
        a.binding.tvReason5.performClick()
        a.binding.tvReason6.performClick()
        a.binding.etContent.setText("内容重复")
        a.binding.btnSubmit.performClick()
        await { a.isFinishing }
        assertEquals("举报成功~", ShadowToast.getTextOfLatestToast())
        // Tapping tvReason5 and then tvReason6 leaves only the second reason in the report, which
        // the server stores as the reason text, a colon, then the content.
        assertEquals("${a.binding.tvReason6.text}: 内容重复", LocalServer.reports.last())
    }

    @Test
    fun recommendedTodayAddsToTheShelfAndOpensTheReader() {
        // The screen reads its books from the tempRecommendData preference; 860000 words are
        // expected to show as 86万字, that is 860000 / 10000.
        Preferences.put(Gson().toJson(listOf(BookInfo(id = 3, bookName = "长安小厨娘", wordCount = 860_000))), "tempRecommendData")
        val a = Robolectric.buildActivity(RecommendedTodayActivity::class.java).setup().get()
        await { a.binding.rv.adapter!!.itemCount == 1 }
        val row = a.binding.rv.row(0)
        assertTrue(row.findViewById<TextView>(R.id.tv_book_status)!!.text.endsWith("86万字"))
        row.findViewById<View>(R.id.tv_add_bookself)!!.performClick()
        await { io { db.bookShelfDao().getAllBookId() } == listOf(3) }
        assertEquals("已成功加入书架", ShadowToast.getTextOfLatestToast())
        a.binding.rv.row(0).findViewById<View>(R.id.tv_read)!!.performClick()
        // The read button opens the reader with the Int extra book_id for book 3.
        assertEquals(3, started(a).getIntExtra("book_id", 0))
    }
}
