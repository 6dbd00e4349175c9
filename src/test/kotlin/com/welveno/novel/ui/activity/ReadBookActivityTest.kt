/*
 * Drives ReadBookActivity end to end under Robolectric with native graphics, using a freshly
 * started LocalServer and an emptied database, with the user signed out. open() builds the
 * activity and polls until the page loader has laid out a page list. tap, click and row imitate a
 * user on the page view, buttons and lists. await polls the paused main looper until a condition
 * holds. Each test then checks the loader's state, database rows, the server-side user,
 * preferences, toasts, dialogs or started intents.
 */
package com.welveno.novel.ui.activity

import android.content.Intent
import org.junit.Assert.assertNotNull
import com.welveno.novel.ui.adapter.RewardPageAdapter
import androidx.core.view.GravityCompat
import android.widget.TextView
import android.widget.ImageView
import android.graphics.Canvas
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ad.core.AdSdk
import com.czxsxkkykj.xkkykjczxs.R
import com.telrovia.android.mc.repository.localcache.AdLoopPlayCache
import com.ralteto.booklib.db.BookDatabase
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.ReadChapterCount
import com.welveno.novel.bean.UserBean
import com.welveno.novel.event.WeChatAuthEvent
import com.welveno.novel.net.baseUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import page.ReadSettings
import reader.PageMode
import server.LocalServer
import server.User
import user.UserCache
import util.Preferences
import java.time.Duration

/** The reader against the local server and the real database, as a user drives it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadBookActivityTest {
    /**
     * Looked up on every access instead of being stored.
     */
    private val db get() = BookDatabase.getInstance()
    /**
     * Assigned by open() or directly by a test; reading a or loader before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<ReadBookActivity>
    /**
     * Always the activity of the latest controller, so after a second open() it refers to the new
     * activity.
     */
    private val a get() = controller.get()
    /**
     * The !! throws NullPointerException while the activity has no page loader yet.
     */
    private val loader get() = a.pageLoader!!

    @Before
    fun setUp() {
        // Runs before any activity is built, so baseUrl already points at the local server when
        // the screens make their first requests.
        baseUrl = LocalServer.start()
        // Runs through io() so the table wipe happens on an IO thread and finishes before the test
        // body starts.
        io { db.clearAllTables() }
        // Every test starts signed out; the ones that need an account call signIn() themselves.
        UserCache.logout()
    }

    @After
    fun tearDown() = UserCache.logout()

    /**
     * runBlocking blocks the test thread until block returns on Dispatchers.IO, then hands back
     * its value or rethrows its exception.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Runs every task already due on the paused main looper without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 5000 ms of wall time, idling the main looper before each try and sleeping 5
     * ms between tries. It returns the first value that is neither null nor false, so a Boolean
     * condition such as await { a.canTurnPage } keeps waiting while it yields false.
     */
    private fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            get()?.let { if (it != false) return it }
            // On timeout check throws IllegalStateException with the message "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * The value returned by newUser() is stored as the saved user's token and also returned, so
     * tests can use it as the key into LocalServer.users.
     */
    private fun signIn() = LocalServer.newUser().also { UserCache.saveUser(core.appContext(), UserBean(token = it)) }

    /** Opens book 1 (or [intent]) at [textSize] sp and waits for its first text. */
    private fun open(textSize: Int = 40, intent: Intent? = null) {
        // Set before the activity is built, so the first pagination already uses this size.
        ReadSettings.instance.setTextSize(textSize)
        // The default intent opens book 1 with an Int extra.
        val start = intent ?: Intent(core.appContext(), ReadBookActivity::class.java).putExtra("book_id", 1)
        // setup() takes the activity through create, start, resume and visible before the test
        // goes on.
        controller = Robolectric.buildActivity(ReadBookActivity::class.java, start).setup()
        // A non-null curPageList means the current chapter has been split into pages.
        await { loader.curPageList }
    }

    /**
     * The lines are joined with no separator, so a substring check can span a line break.
     */
    private fun text() = loader.currentPage.lines.joinToString("")

    /** A tap on the page's right (forward), left or (null) middle third, once the reader lets pages turn; [end] ends the turn. */
    private fun tap(forward: Boolean?, end: Boolean = true) {
        // Touches are only sent once the activity reports that pages may turn.
        await { a.canTurnPage }
        val view = a.binding.pageView
        // The touch lands 5 px from the right edge, 5 px from the left edge, or at the centre,
        // always at half height; on a 1080 px wide view that is x = 1075, 5 or 540.
        val x = when (forward) { true -> view.width - 5f; false -> 5f; null -> view.width / 2f }
        // DOWN and UP at the same point with the same time make a tap, not a drag.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.height / 2f, 0))
        }
        // With end = false the turn animation keeps running, so a test can draw frames from the
        // middle of the turn.
        if (!end) return
        // end() jumps the animation to its final state, and idle() then runs whatever it posted to
        // the main looper.
        view.pageAnimation?.end()
        idle()
    }

    private fun click(v: View) {
        // Moves the shadow clock 3 s ahead before each click, so two clicks in a row are always at
        // least three seconds apart in system time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        v.performClick()
        idle()
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and layout then gives the list 1080 × 4000 px so
     * rows get bound. The !! fails if the position was not laid out.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Chapters of the server's first book; tests use element 0 of each entry as the title and
     * element 1 as the text.
     */
    private val chapters get() = LocalServer.data.books[0].chapters

    /**
     * Starts from the book detail screen and uses the intent that its free-read button started to
     * open the reader. It checks the reader's first page against the server text and checks that
     * the text was stored for book 1, chapter 0.
     */
    @Test
    fun detailOpensTheReaderOnTheChapterTextFromTheServer() {
        val detail = Robolectric.buildActivity(NovelDetailActivity::class.java, Intent().putExtra("id", "1")).setup().get()
        await { detail.binding.tvNovelName.text.isNotEmpty() }
        detail.binding.stvFreeRead.performClick()
        // nextStartedActivity removes the recorded intent and returns it, so the reader opens
        // exactly as the detail screen asked.
        open(intent = shadowOf(detail).nextStartedActivity)
        assertEquals(chapters[0][0], loader.currentPage.title)
        assertTrue(text().contains(chapters[0][1].take(8)))
        // The table of contents holds three chapters.
        assertEquals(3, a.drawerAdapter.itemCount)
        assertEquals(chapters[0][1], io { db.bookChapterDao().getChapterContent(1, 0) })
    }

    @Test
    fun turningPagesShowsTheNextTextThenTheNextChapter() {
        open()
        // The test needs chapter 0 to span more than one page at the default size of 40.
        val pages = loader.curPageList!!.size
        assertTrue(pages > 1)
        val first = text()
        tap(true)
        assertEquals(1, loader.currentPage.position)
        assertTrue(text() != first)
        // After the first tap at page 1, pages − 1 more taps reach the last page and then cross
        // the chapter end; with 4 pages that is positions 2, 3, then chapter 1.
        repeat(pages - 1) { tap(true) }
        // The next chapter's pages are ready only once curPageList is non-null again, so the test
        // waits for both conditions.
        await { loader.chapterPos == 1 && loader.curPageList != null }
        assertEquals(chapters[1][0], loader.currentPage.title)
        tap(false)
        // A backward turn from page 0 of chapter 1 lands on the last page of chapter 0, which is
        // index pages − 1.
        await { loader.chapterPos == 0 && loader.currentPage.position == pages - 1 }
        // Two middle taps show the bottom menu and then hide it again.
        tap(null)
        assertEquals(View.VISIBLE, a.binding.layoutBottomMenu.visibility)
        tap(null)
        assertEquals(View.GONE, a.binding.layoutBottomMenu.visibility)
    }

    @Test
    fun tableOfContentsAndTheChapterButtonsChangeChapter() {
        open()
        click(a.binding.ivCatalog)
        a.binding.rvChapterList.row(2).performClick()
        await { loader.chapterPos == 2 && loader.curPageList != null }
        assertEquals(chapters[2][0], loader.currentPage.title)
        // The chosen row's select flag follows the chapter the reader is on.
        assertTrue(a.drawerChapters[2].select)
        click(a.binding.tvPreChapter)
        // Going to the previous chapter also moves the chapter seek bar to that chapter's index,
        // 1.
        await { loader.chapterPos == 1 && a.binding.sbChapterProgress.progress == 1 }
        click(a.binding.tvNextChapter)
        await { loader.chapterPos == 2 && loader.curPageList != null }
    }

    @Test
    fun aBookmarkIsAddedListedAndDeleted() {
        open()
        // One turn first, so the bookmark is taken on page 1 rather than page 0.
        tap(true)
        click(a.binding.llMore)
        click(a.readMoreDialog.mDialog.findViewById(R.id.tv_book_mark)!!)
        // With one mark stored the adapter has two items, so the mark is at row 1.
        await { a.bookMarkAdapter.itemCount == 2 }
        // The inner runBlocking collects the first emission of the DAO's Flow, and single() fails
        // unless exactly one mark exists.
        val mark = io { runBlocking { db.bookMarkDao().getAllBookMarkOrderChapter(1).first() } }.single()
        assertEquals(listOf(0, 1), listOf(mark.chapterPos, mark.page))
        assertTrue(text().contains(mark.markContent.take(3)))
        // Returns to page 0 so that jumping to the bookmark can be seen as a move back to page 1.
        tap(false)
        click(a.binding.tvIndex)
        a.binding.rvBookMark.row(1).performClick()
        await { loader.currentPage.position == 1 }
        // A long click on the mark opens a confirm dialog; after confirming, the adapter drops
        // back to one item.
        a.binding.rvBookMark.row(1).performLongClick()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.stv_sure)!!)
        await { a.bookMarkAdapter.itemCount == 1 }
    }

    @Test
    fun settingsChangeTheTextSizeBackgroundModeAndNight() {
        // The second line is measured instead of the first, because the first line of a page can
        // be the chapter title.
        open(textSize = 20)
        val perLine = loader.currentPage.lines[1].length
        click(a.binding.tvTextSizePlus)
        assertEquals(22, ReadSettings.instance.getTextSize())
        await { loader.curPageList?.let { it[0].lines[1].length < perLine } }
        click(a.binding.ivBg3)
        // The third background button stores index 2, so the stored index starts at 0.
        assertEquals(2, Preferences.get(0, "bgIndex"))
        assertTrue(a.binding.ivBg3.isSelected && !a.binding.ivBg1.isSelected)
        // SCROLL is chosen last on purpose: it is the mode expected to survive reopening the book.
        for ((tab, mode) in listOf(a.binding.tvPageMode3 to PageMode.SLIDE, a.binding.tvPageMode1 to PageMode.SCROLL)) {
            click(tab)
            assertEquals(mode, loader.mode)
        }
        click(a.binding.ivNightMode)
        assertEquals(true, Preferences.get(false, "userSettings"))
        // The listener is called directly with progress 70 and fromUser true; the window
        // brightness becomes 70 / 100 = 0.7.
        shadowOf(a.binding.sbBrightness).onSeekBarChangeListener.onProgressChanged(a.binding.sbBrightness, 70, true)
        assertEquals(0.7f, a.window.attributes.screenBrightness)
        // Destroying the activity and opening a new one checks that mode, background, night mode
        // and brightness are read back from storage.
        controller.pause().stop().destroy()
        open()
        assertEquals(PageMode.SCROLL, loader.mode)
        assertTrue(a.binding.ivBg3.isSelected && a.binding.ivNightMode.isSelected)
        assertEquals(70, a.binding.sbBrightness.progress)
    }

    @Test
    fun progressIsSavedSyncedAndShownOnTheShelf() {
        val token = signIn()
        open(textSize = 20)
        click(a.binding.layoutAddShelf)
        // The add-to-shelf click must reach both the server account and the local shelf table,
        // which then holds only book 1.
        await { LocalServer.users[token]!!.shelf.isNotEmpty() && io { db.bookShelfDao().getAllBookId() } == listOf(1) }
        // At size 20, one forward turn leaves the first chapter. The shelf then records 2, the
        // read history records chapter 1, and the reopened reader sits at chapterPos 1.
        tap(true)
        await { LocalServer.users[token]!!.shelf[0].chapter == 2 }
        await { io { db.bookShelfDao().getBookById(1) }?.readChapter == 2 }
        await { io { db.readHistoryDao().get(1) }?.chapter == 1 }
        controller.pause().stop().destroy()
        open(textSize = 20)
        assertEquals(1, loader.chapterPos)
    }

    @Test
    fun aLockedChapterAsksToBuyOrWatchAVideo() {
        // The ad SDK is initialised before the reader opens, and runBlocking waits until that
        // finishes.
        runBlocking { AdSdk.init() }
        AdLoopPlayCache.videoLoopPlay = ""
        // This row is stored before opening, and with it the first chapter opens behind the lock
        // layout.
        io { db.readChapterCountDao().insert(ReadChapterCount(1, 24)) }
        open(textSize = 20)
        await { a.binding.layoutChapterLock.visibility == View.VISIBLE }
        // While the lock is shown, the reader refuses page turns.
        assertTrue(!a.canTurnPage)
        click(a.binding.stvBuyBook)
        assertTrue(a.payAdFreeDialog.mDialog.isShowing)
        // The pay dialog is dismissed so that the click on the watch-video layout reaches the
        // activity.
        a.payAdFreeDialog.mDialog.dismiss()
        click(a.binding.layoutShowAd)
        // The house video counts down on the main looper's clock, then grants the reward.
        await {
            // Each poll moves the looper clock one second, so the countdown advances between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            a.binding.layoutChapterLock.visibility == View.GONE
        }
        assertTrue(a.canTurnPage)
    }

    @Test
    fun downloadAsksToBuyThenStoresEveryChapterWithProgress() {
        signIn()
        open()
        click(a.binding.llDownload)
        // The download first offers the buy-book dialog, and that dialog leads on to the payment
        // dialog.
        click(a.buyBookDialog.mDialog.findViewById(R.id.tv_buy_book)!!)
        click(a.payAdFreeDialog.mDialog.findViewById(R.id.layout_pay_wx)!!)
        // Posting the auth event stands for the payment result; the assertion right after it
        // expects purchaseState to be updated without any idling.
        EventBus.getDefault().post(WeChatAuthEvent(3))
        assertEquals(1, a.purchaseState)
        // The second download click, after the purchase, starts the actual download.
        click(a.binding.llDownload)
        // Download is complete once no chapter of book 1 is left without content.
        await { io { db.bookChapterDao().getEmptyContentChapter(1) }.isEmpty() }
        await { a.binding.layoutDownloading.visibility == View.GONE }
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast())
        assertTrue(a.drawerChapters.all { it.downloaded })
    }

    @Test
    fun aBookTakenOffSaleLeavesTheShelfAndTheReaderOnConfirm() {
        // Book 99 exists only as a local shelf row.
        io { db.bookShelfDao().insert(BookShelf().apply { bookId = 99; bookName = "旧书" }) }
        controller = Robolectric.buildActivity(ReadBookActivity::class.java,
            Intent(core.appContext(), ReadBookActivity::class.java).putExtra("book_id", 99)).setup()
        // Returns the latest dialog once it is showing, so the confirm button can be looked up on
        // it.
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        click(dialog.findViewById(R.id.tv_confirm)!!)
        // Confirming both closes the dialog and finishes the reader; the shelf row is removed
        // afterwards.
        assertTrue(!dialog.isShowing && a.isFinishing)
        await { io { db.bookShelfDao().getAllBookId() }.isEmpty() }
    }

    @Test
    fun readingTimeIsCountedAndTheBatteryShown() {
        open()
        // The battery level sent in the broadcast's "level" extra reaches the page loader.
        a.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42))
        idle()
        assertEquals(42, loader.batteryLevel)
        // Moving startTime back by 125 000 ms makes the session 125 s long; the asserted 2 equals
        // 125 / 60 with the remainder dropped.
        a.startTime -= 125_000
        // Pause and stop, without destroy, are enough for the reading time to be recorded.
        controller.pause().stop()
        assertEquals(2, UserCache.readTimeInfo().time)
    }

    /**
     * setUp leaves the user signed out, so rewarding the author shows a toast and starts the
     * login-method screen instead.
     */
    @Test
    fun rewardingTheAuthorAsksToSignInFirst() {
        open()
        click(a.binding.tvRewardAuthor)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(ChooseLoginMethodActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMoreSheetShowsTheBookAndOpensDetailOrVipOrJustCloses() {
        val book = LocalServer.data.books[0]
        // The cover URL points at the local server, so the sheet's image loads from it.
        open(intent = Intent(core.appContext(), ReadBookActivity::class.java).putExtra("book_id", 1)
            .putExtra("book_name", book.name).putExtra("book_cover", "${baseUrl}cover/1.png"))
        // The author comes from the server, so the test waits for it before opening the sheet.
        await { a.bookAuthor.isNotEmpty() }
        click(a.binding.llMore)
        val sheet = a.readMoreDialog.mDialog
        assertEquals(book.name, sheet.findViewById<TextView>(R.id.tv_book_name)!!.text.toString())
        assertEquals("作者: ${book.author}", sheet.findViewById<TextView>(R.id.tv_author)!!.text.toString())
        assertNotNull(sheet.findViewById<ImageView>(R.id.iv_book_cover)!!.drawable)
        sheet.dismiss()
        // The detail and report rows both open NovelDetailActivity, the VIP row opens
        // BuyVipActivity, and cancel starts nothing. With no started intent, both sides of the
        // check below are null.
        val rows = listOf(R.id.stv_view_detail to NovelDetailActivity::class.java, R.id.tv_report_book to NovelDetailActivity::class.java,
            R.id.tv_buy_vip to BuyVipActivity::class.java, R.id.tv_cancel to null)
        for ((row, screen) in rows) {
            click(a.binding.llMore)
            click(a.readMoreDialog.mDialog.findViewById(row)!!)
            // Every row, cancel included, closes the sheet.
            assertTrue(!a.readMoreDialog.mDialog.isShowing)
            assertEquals(screen?.name, shadowOf(a).nextStartedActivity?.component?.className)
        }
    }

    /**
     * Renders the view into a new ARGB bitmap of the view's own size; a view with width or height
     * 0 makes createBitmap throw.
     */
    private fun draw(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The reward dialog's grid of gifts on page [page], shown. */
    private fun gifts(page: Int): RecyclerView {
        val pager = a.rewardDialog.pager!!
        // false switches pages without a smooth scroll, so no animation has to finish.
        pager.setCurrentItem(page, false)
        // The pager's first child is the RecyclerView that holds its pages.
        val pages = pager.getChildAt(0) as RecyclerView
        // Waits until the holder for that page is bound, then returns the gift grid inside it.
        return await { pages.findViewHolderForAdapterPosition(page) as RewardPageAdapter.RewardPageHolder? }.binding.rvGoods
    }

    /** A signed-in reader with [gold] opens the reward dialog and its gifts; returns the account at the server. */
    private fun rewardWith(gold: Int): User {
        // The returned User is the server's own account object, so later checks see the points and
        // orders the server changed.
        val user = LocalServer.users[signIn()]!!
        user.points = gold
        open()
        click(a.binding.tvRewardAuthor)
        // Two items means two pages of gifts, reached as gifts(0) and gifts(1).
        await { a.rewardDialog.rewardAdapter.value.itemCount == 2 }
        return user
    }

    /**
     * Starts with 5000 gold. The first gift costs 1000, and increase, increase, decrease sets the
     * quantity to 2, so the price is 2 × 1000 = 2000 and the balance left is 5000 − 2000 = 3000.
     */
    @Test
    fun rewardingTheAuthorPaysAGoldGiftInTheChosenQuantityFromGold() {
        val user = rewardWith(5000)
        val dialog = a.rewardDialog
        assertEquals(LocalServer.data.books[0].author, dialog.authorNameView!!.text.toString())
        click(gifts(0).row(0))
        assertEquals(listOf("鲜花 x1", "1000金币"), listOf(dialog.goodsNameView!!.text.toString(), dialog.amountView!!.text.toString()))
        // The grid is looked up again for each button, so every click goes to the row as it is
        // currently bound.
        for (button in listOf(R.id.iv_increase, R.id.iv_increase, R.id.iv_decrease)) click(gifts(0).row(0).findViewById(button))
        assertEquals(listOf("鲜花 x2", "2000金币"), listOf(dialog.goodsNameView!!.text.toString(), dialog.amountView!!.text.toString()))
        click(dialog.actionView!!)
        await { !dialog.dialog.isShowing }
        assertEquals(listOf(3000, "打赏成功"), listOf(user.points, ShadowToast.getTextOfLatestToast()))
    }

    /**
     * 500 gold is below the 1000 the first gift costs, so that payment is refused. Choosing the
     * gift on page 1 clears the selection on page 0 and produces one server order without touching
     * the gold.
     */
    @Test
    fun goldTooLowIsRefusedAndAYuanGiftOnTheOtherPageStaysAnUnpaidOrder() {
        val user = rewardWith(500)
        click(gifts(0).row(0))
        click(a.rewardDialog.actionView!!)
        await { ShadowToast.getTextOfLatestToast() == "金币不足" }
        click(gifts(1).row(0))
        assertEquals("￥6", a.rewardDialog.amountView!!.text.toString())
        assertEquals(View.INVISIBLE, gifts(0).row(0).findViewById<View>(R.id.view_selected).visibility)
        click(a.rewardDialog.actionView!!)
        await { user.orders.size == 1 }
        assertEquals(500, user.points)
    }

    @Test
    fun theMenuTabsSelectThemselvesAndShowTheirPart() {
        open()
        // A middle tap opens the menu whose tabs are tested.
        tap(null)
        val (bright, settings) = listOf(a.findViewById<View>(R.id.layout_bright), a.findViewById<View>(R.id.layout_settings))
        click(a.findViewById(R.id.ll_selector_bright))
        assertTrue(a.binding.selectorBright.isSelected && !a.binding.selectorSettings.isSelected)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(bright.visibility, settings.visibility))
        click(a.findViewById(R.id.ll_selector_settings))
        assertTrue(a.binding.selectorSettings.isSelected && !a.binding.selectorBright.isSelected)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(bright.visibility, settings.visibility))
        click(a.findViewById(R.id.ll_selector_table))
        assertTrue(a.binding.selectorTable.isSelected && !a.binding.selectorSettings.isSelected)
        // the drawer slides in as it is drawn
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); draw(a.window.decorView); a.binding.drawerLayout.isDrawerOpen(GravityCompat.START) }
    }

    /**
     * For the three modes, the test starts a forward turn, draws the frame at 150 ms, then ends
     * the turn and draws again. It then turns back so the next mode starts from the same page.
     */
    @Test
    fun coverSlideAndSimulationEachDrawTheirOwnTurn() {
        open()
        val view = a.binding.pageView
        // Lists the colours of one pixel column from top to bottom.
        fun Bitmap.column(x: Int) = IntArray(height) { getPixel(x, it) }.toList()
        val (mid, after) = listOf(a.binding.tvPageMode0, a.binding.tvPageMode3, a.binding.tvPageMode2).map { tab ->
            click(tab)
            tap(true, end = false)
            view.pageAnimation!!.currentPlayTime = 150
            // The pair is built left to right, so the mid-turn frame is drawn before end() and the
            // second frame after it.
            val frames = draw(view) to view.pageAnimation!!.end().let { draw(view) }
            tap(false)
            frames
        }.unzip()
        // No two modes draw the same frame at 150 ms.
        assertTrue(mid.indices.all { i -> mid.indices.all { j -> i == j || !mid[i].sameAs(mid[j]) } })
        // On a 1000 px wide view, x = 900 and half = 500.
        val (x, half) = view.width * 9 / 10 to view.width / 2
        // cover: the new page beneath stays; slide: it comes in half a page from the right
        assertEquals(after[0].column(x), mid[0].column(x))
        // On a 1000 px wide view, column 900 of the mid-turn slide frame matches column 400 of the
        // finished page.
        assertEquals(after[1].column(x - half), mid[1].column(x))
    }
}
