/*
 * Runs the book reading screen. Book id, name, cover, author and finished flag come from the
 * launching intent, and the PageLoader taken from the page view reports page, chapter and touch
 * events back here. Page turns save read history, and chapter changes write browse and shelf
 * progress, then sync the chapter when a cached token exists. BookViewModel LiveData drive a
 * chapter gate: canTurnPage and changeReadModel either let reading go on or show the lock overlay
 * until an ad, reward, purchase or VIP event unlocks it. initView binds the menus, drawer,
 * bookmarks and display settings, and EventBus subscribers update the reward dialog and unlock
 * after payment.
 */
package com.welveno.novel.ui.activity

import user.UserCache
import action.Bg4ClickListener
import action.NightModeRowClickListener
import action.TextSizeMinusClickListener
import adcallback.FlAdCloseCallback
import adcallback.FlAdLoadCallback
import adcallback.FlAdShowCallback
import adcallback.RewardAdFailCallback
import adcallback.RewardAdSkipCallback
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.actions.MultiActionClickListener as ChapterBindingClickListener
import click.Bg1ClickListener
import com.bumptech.glide.Glide
import com.welveno.novel.adapter.DrawerTableAdapter
import com.welveno.novel.bean.DrawerChapterBean
import com.welveno.novel.bean.UserBean
import com.welveno.novel.databinding.ActivityReadBookBinding
import com.welveno.novel.event.ReadProgressEvent
import com.welveno.novel.event.RefreshEvent
import com.welveno.novel.event.RefreshItemsEvent
import com.welveno.novel.event.RewardAmountEvent
import com.welveno.novel.event.VipExpireTimeEvent
import com.welveno.novel.event.WeChatAuthEvent
import com.welveno.novel.ui.adapter.BookMarkAdapter
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.ralteto.booklib.db.BookChapter
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookViewModel
import com.ralteto.booklib.db.BrowseHistory
import com.ralteto.booklib.db.ChapterReadStatus
import app.dialog.AddShelfDialog
import app.dialog.BuyBookDialog
import app.dialog.DeleteBookMarkDialog
import app.dialog.PayAdFreeDialog
import app.dialog.ReadMoreDialog
import app.dialog.RemoveBookDialog
import app.dialog.RewardDialog
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.adapter.ClickHandler as ActivityClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import page.PageChangeListener
import page.PageLoader
import page.PageStyle
import page.PageTouchListener
import page.ReadSettings
import page.SaveReadHistoryTask
import prefs.ReadSharedPrefs
import readbook.AddShelfClickAction
import app.actions.AddBookTask
import readbook.BlockClickListener
import readbook.BookChapterObserver
import readbook.BookMarkAdapterListener
import readbook.BrightnessSeekListener
import readbook.ChapterCacheFlowBlock
import readbook.ChapterCacheIoHandler
import readbook.ChapterCacheUiHandler
import app.actions.ReadProgressSeekListener as ChapterSeekListener
import app.actions.ReadBookProgressRunnable as ChapterSelectRunnable
import app.actions.ChapterProgressCallback as ChapterSizeObserver
import readbook.DownloadChaptersTask
import app.actions.ReadBookDownloadClick as DownloadClickAction
import readbook.HaveHistoryObserver
import readbook.IndexClickAction
import readbook.MarkSortClickAction
import readbook.MoreClickAction
import readbook.ReadActionClickListener
import app.actions.ViewClickListener as ReadBindingClickListener
import readbook.ReadBookLoadTask
import reader.PageMode
import ui.click.ClickHandler as ReadChapterClickListener
import app.actions.ReadBookClickListener as ReadMenuClickListener
import readbook.ReadOptionClickListener
import app.actions.ScreenClickListener as ReadPanelClickListener
import readbook.ReadSettingClickListener
import readbook.ReadSwitchClickListener
import app.actions.ClickDispatcher as ReadToggleClickListener
import app.actions.syncReadChapter
import readbook.TableSortClickAction
import readbook.TableTabClickAction
import readbook.TextSizePlusClickListener
import app.actions.LoadTokenDataTask
import app.actions.getAdFreePrice
import app.actions.loadGiftList
import toast.ToastUtils
import click.ClickUtils
import util.Preferences

/**
 * Serves as both the page-change and the touch listener of its own PageLoader, and hands itself to
 * most click and observer objects, which then read and write the public fields below.
 */
class ReadBookActivity : BaseActivity<ActivityReadBookBinding>(), PageChangeListener,
    PageTouchListener {
    val index by lazy {
        intent.getIntExtra("index", -1)
    }
    /**
     * Defaults to -1 when the extra is missing; every ViewModel query, history row and shelf row
     * here is keyed by it.
     */
    val bookId by lazy {
        intent.getIntExtra("book_id", -1)
    }
    /**
     * Shares drawerChapters as its data, so the select flags that onChapterChange rewrites are the
     * ones this adapter shows.
     */
    val drawerAdapter: DrawerTableAdapter by lazy {
        DrawerTableAdapter(drawerChapters)
    }
    /**
     * Starts with an empty list; the bookMarkLive observer in loadData replaces its data each time
     * bookmarks load.
     */
    val bookMarkAdapter: BookMarkAdapter by lazy {
        val adapter = BookMarkAdapter(this, arrayListOf())
        adapter.c = androidx.fragment.app.ItemClickDispatcher(this, 5)
        adapter.d = BookMarkAdapterListener(this, 1)
        adapter
    }

    val drawerChapters: MutableList<DrawerChapterBean> by lazy {
        ArrayList()
    }
    val bookName by lazy {
        intent.getStringExtra("book_name") ?: ""
    }
    /**
     * A var rather than a lazy value because initData fills it from the intent before initView
     * writes it into the author label.
     */
    var bookAuthor = ""
    val bookCover by lazy {
        intent.getStringExtra("book_cover") ?: ""
    }
    /**
     * Copied into BrowseHistory.finish and BookShelf.isFinish unchanged.
     */
    val isEnd by lazy {
        intent.getIntExtra("is_end", -1)
    }
    val bookViewModel by viewModels<BookViewModel>()
    val chapterList by lazy {
        ArrayList<Any?>()
    }

    /**
     * Assigned from the page view in initView and set back to null in onDestroy, which is why
     * every use goes through a safe call.
     */
    var pageLoader: PageLoader? = null

    /**
     * Registered in initView and unregistered in onDestroy. Both actions redraw the current page
     * only when no page-turn animation is running, so an update never cuts into a turn in
     * progress.
     */
    val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                // Falls back to 0 when the broadcast has no level extra.
                val level = intent.getIntExtra("level", 0)
                pageLoader?.let {
                    it.batteryLevel = level
                    val pageView = it.pageView
                    val animation = pageView.pageAnimation
                    if (animation == null || !animation.isRunning) {
                        pageView.refreshPage(true)
                    }
                }
            } else if (Intent.ACTION_TIME_TICK == intent.action) {
                pageLoader?.let {
                    val pageView = it.pageView
                    val animation = pageView.pageAnimation
                    if (animation == null || !animation.isRunning) {
                        pageView.refreshPage(true)
                    }
                }
            }
        }
    }

    val slideTopIn: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
    }

    /**
     * The exit animations are cut to 200 ms, while the enter animations keep the duration from
     * their resources.
     */
    val slideTopOut: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_top_out).apply {
            duration = 200
        }
    }

    val slideBottomIn: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
    }

    val slideBottomOut: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out).apply {
            duration = 200
        }
    }

    val slideRightIn: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_right_in)
    }
    val slideRightOut: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_right_out).apply {
            duration = 200
        }
    }

    /**
     * First access builds the dialog and also starts loadGiftList on the IO dispatcher. The dialog
     * is returned at once, so the gift list can still be loading while it is shown.
     */
    val rewardDialog: RewardDialog by lazy {
        val dialog = RewardDialog(this)
        dialog.actionListener = RewardPayListener(this)
        launch(Dispatchers.IO) { loadGiftList(dialog) }
        dialog
    }
    val readMoreDialog: ReadMoreDialog by lazy {
        val dialog = ReadMoreDialog(this)
        dialog.listener = ReadMoreListener(this)
        dialog
    }
    val payAdFreeDialog: PayAdFreeDialog by lazy {
        val dialog = PayAdFreeDialog(this)
        dialog.actionListener = PayAdFreeListener(this)
        dialog
    }
    /**
     * The gift picked last in amountEvent; onPaySuccessEvent turns its amount into days of free
     * reading.
     */
    var rewardAmountEvent: RewardAmountEvent? = null
    val addShelfDialog: AddShelfDialog by lazy {
        val dialog = AddShelfDialog(this)
        dialog.listener = AddShelfListener(this)
        dialog
    }
    val removeBookDialog: RemoveBookDialog by lazy {
        val dialog = RemoveBookDialog(this)
        dialog.confirmListener = RemoveBookListener(this)
        dialog
    }

    val deleteBookMarkDialog: DeleteBookMarkDialog by lazy {
        val dialog = DeleteBookMarkDialog(this)
        dialog.actionListener = DeleteBookMarkListener(this)
        dialog.uiBarListener = DeleteBookMarkCancelListener(this)
        dialog
    }

    val buyBookDialog: BuyBookDialog by lazy {
        val dialog = BuyBookDialog(this)
        dialog.buyBookListener = BuyBookPayListener(this)
        dialog.closeListener = BuyBookCloseListener(this)
        dialog.buyVipListener = BuyBookConfirmListener(this)
        dialog
    }
    /**
     * Flipped only by inOrOutAnimatorSet, and read by onTouch to decide whether a tap closes the
     * menu.
     */
    var menuDisplay = false
    /**
     * Whether the book is on the shelf. It mirrors the existShelf LiveData and becomes true in
     * addBookShelf. It controls the add-shelf button, the back-press prompt and the server chapter
     * sync.
     */
    var exist = false
    /**
     * Set once a chapter's last page is shown; onBackPressed then offers the add-shelf dialog
     * instead of leaving.
     */
    var reachedPageEnd = false
    var startTime: Long = 0
    var stopTime: Long = 0
    /**
     * 0 until onPaySuccessEvent records a book purchase as 1; any nonzero value skips the page-end
     * lock checks.
     */
    var purchaseState = 0
    /**
     * Lets the first freeEndTime emission set the value without running changeReadModel(false).
     */
    var isFirstFreeTime = true
    /**
     * Mirrors the chapterNotFinish LiveData. changeReadModel(false) clears it, and a new chapter
     * with no read record locks at once while it is true.
     */
    var chapterNotFinish = false
    var keepReading = false
    /**
     * onPaySuccessEvent treats 0 as a reward payment and 1 as a book purchase, then resets the
     * value to -1.
     */
    var payType = -1
    var taskState = 1
    /**
     * Mirrors the stored count from bookReadCount and grows by one for each chapter that has no
     * read record yet. It chooses between free reading, an ad and the lock.
     */
    var readCount = 0
    /**
     * Returned by onTouch; the lock path clears it and the unlock paths set it again.
     */
    var canTurnPage = true
    /**
     * An end time on the SystemClock.elapsedRealtime() clock. While the current elapsed time is
     * below it, the last-page gate does not lock.
     */
    var freeEndTime = 0L
    var buyTag = ""
    var buyExtra = ""

    companion object {
        /**
         * The author is optional through the shorter overload, which passes an empty string;
         * initData reads the author back from the intent.
         */
        fun start(
            context: Context,
            bookId: Int,
            name: String,
            cover: String,
            isEnd: Int,
            author: String
        ) {
            val intent = Intent(context, ReadBookActivity::class.java)
            intent.putExtra("book_id", bookId)
            intent.putExtra("book_name", name)
            intent.putExtra("book_author", author)
            intent.putExtra("book_cover", cover)
            intent.putExtra("is_end", isEnd)
            context.startActivity(intent)
        }

        fun start(context: Context, bookId: Int, name: String, cover: String, isEnd: Int) {
            start(context, bookId, name, cover, isEnd, "")
        }
    }

    /**
     * While the menu is shown, a touch only hides it and returns false. Otherwise the result is
     * canTurnPage, which the chapter lock clears.
     */
    override fun onTouch(): Boolean {
        return if (menuDisplay) {
            inOrOutAnimatorSet()
            false
        } else {
            canTurnPage
        }
    }

    override fun onPageChange(pos: Int) {
        val loader = pageLoader
        // History is saved only when the loader has chapters and book info with an id; the write
        // runs in the loader's own scope.
        if (loader != null && loader.chapterList.isNotEmpty()) {
            if (loader.bookInfo?.bookid != null) {
                loader.readHistory?.bookId = loader.bookInfo?.bookid ?: -1
                loader.readHistory?.chapter = loader.chapterPos
                loader.readHistory?.page = pos
                loader.scope.launch(block = SaveReadHistoryTask(loader, null))
            }
        }
        // With a curPageList of 10 pages, pos 9 marks the chapter end. A null list counts as size
        // 0 and never matches, since pos + 1 is at least 1.
        if (pageLoader?.let { pos + 1 == (it.curPageList?.size ?: 0) } == true) {
            reachedPageEnd = true
        }
        // Gives -1 when curPageList is null (0 - 1) and 0 when the loader is null. For a 10-page
        // chapter it is 9.
        val lastPageIndex = pageLoader?.let { (it.curPageList?.size ?: 0) - 1 } ?: 0
        // Locks turning at the last page for a reader who is not a VIP, has not bought the book
        // and is past freeEndTime. Whether reading may continue is then left to the
        // chapterReadStatus observer in initObserver.
        if (pos == lastPageIndex && !UserCache.isVip(this) && purchaseState == 0 && SystemClock.elapsedRealtime() > freeEndTime) {
            canTurnPage = false
            bookViewModel.getChapterReadStatus(bookId, pageLoader?.chapterPos ?: 0)
        }
    }

    override fun prePage() {
    }

    override fun cancel() {
    }

    /**
     * position is 0-based. Position 4 is stored as chapter 5, with the name "第5章 " followed by the
     * chapter title, in both browse history and the shelf row.
     */
    override fun onChapterChange(position: Int) {
        val readBookHistory = BrowseHistory()
        readBookHistory.bookId = bookId
        readBookHistory.bookName = bookName
        readBookHistory.coverImg = bookCover
        readBookHistory.finish = isEnd
        readBookHistory.chapterName =
            "第" + (position + 1) + "章 " + (pageLoader?.chapterList?.get(position)?.chapterName
                ?: "")

        readBookHistory.chapter = (position + 1)
        readBookHistory.lastReadTime = System.currentTimeMillis()
        bookViewModel.insertOrUpdateBrowse(readBookHistory)
        bookViewModel.updateShelfChapter(
            bookId, readBookHistory.chapter, readBookHistory.chapterName
        )

        // Only books already on the shelf sync the chapter to the server. The user is restored
        // from the cached JSON in shared preferences when UserCache holds none.
        if (exist) {
            val chapterName =
                pageLoader?.chapterList?.get(position)?.chapterName ?: ""
            if (UserCache.userBean == null) {
                getSharedPreferences(
                    "user_info_bean_json", Context.MODE_PRIVATE
                ).apply {
                    val string = getString("user_info_bean_json", "")
                    if (!string.isNullOrEmpty()) {
                        UserCache.userBean = Gson().fromJson<UserBean>(
                            string, UserBean::class.java
                        )
                    }
                }
            }
            val token = (UserCache.userBean ?: UserBean()).token
            // A null or empty token skips the sync entirely.
            if (!token.isNullOrEmpty()) {
                launch(Dispatchers.IO) {
                    syncReadChapter(this@ReadBookActivity, token, position + 1, chapterName)
                }
            }
        }

        // When the loader is past chapter 0, every drawer entry is re-marked so only the entry
        // whose position equals the new chapter is selected. At chapter 0 only entry 0 stays
        // selected.
        if (pageLoader?.chapterPos != 0) {
            drawerChapters.map {
                it.select = it.position == position
            }
        } else {
            drawerChapters.forEach { it.select = it.position == 0 }
        }
        // The drawer update for the new position runs as a runnable on the UI thread.
        runOnUiThread(ChapterSelectRunnable(this, position))
    }

    /**
     * Drops any item that is not a BookChapter before handing the list to the same observer used
     * for database chapters, with refresh set to false.
     */
    override fun onCategoryFinish(chapters: ArrayList<*>) {
        BookChapterObserver(this, false).invoke(chapters.filterIsInstance<BookChapter>())
    }

    /**
     * A tap in the page centre toggles the top and bottom menus.
     */
    override fun center() {
        inOrOutAnimatorSet()
    }

    override fun nextPage() {
    }

    /**
     * The flow block and the map step run on the IO dispatcher because flowOn applies upstream.
     * The onEach handler runs in lifecycleScope, so collection is cancelled with the activity.
     */
    override fun requestChapters(list: ArrayList<*>) {
        val cacheFlow = flow(ChapterCacheFlowBlock(this, list, null))
            .map(ChapterCacheIoHandler(this, null)).flowOn(Dispatchers.IO)
        cacheFlow.onEach(ChapterCacheUiHandler(this, null)).launchIn(lifecycleScope)
    }

    override fun onPageReady() {
    }

    /**
     * A book that is not on the shelf and was read to a chapter's end shows the add-shelf dialog
     * instead of closing. A shelved book gets its shelf time refreshed before the normal back
     * handling.
     */
    override fun onBackPressed() {
        if (!exist) {
            if (reachedPageEnd) {
                val dialog = addShelfDialog
                val name = bookName
                dialog.bookNameView?.text = "《$name》"
                dialog.dialog.show()
            } else {
                super.onBackPressed()
            }
        } else {
            bookViewModel.updateShelfTime(System.currentTimeMillis(), bookId)
            super.onBackPressed()
        }
    }

    /**
     * Starts the book check and its history observer, the IO load task, the ad-free price request
     * and the bookmark query. When a token is present, it also runs the token data task.
     */
    override fun loadData() {
        bookViewModel.checkBook(bookId)
        bookViewModel.haveHistory.observe(this, Observer(HaveHistoryObserver(this)))
        launch(Dispatchers.IO, block = ReadBookLoadTask(this, null))
        if (UserCache.userBean == null) {
            val string = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!string.isNullOrEmpty()) {
                UserCache.userBean = Gson().fromJson<UserBean>(string, UserBean::class.java)
            }
        }
        val token = (UserCache.userBean ?: UserBean()).token
        launch(Dispatchers.IO) { getAdFreePrice(this@ReadBookActivity, token) }
        bookViewModel.getAllBookMark(bookId)
        bookViewModel.bookMarkLive.observe(this) { list ->
            if (list != null) {
                // The emitted list becomes the adapter data, and the empty view is shown only when
                // it has no entries.
                bookMarkAdapter.dataList = list as ArrayList
                bookMarkAdapter.notifyDataChanged()
                bookMarkAdapter.showEmptyView(list.isEmpty())
            }
        }
        if (UserCache.userBean == null) {
            val string = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!string.isNullOrEmpty()) {
                UserCache.userBean = Gson().fromJson<UserBean>(string, UserBean::class.java)
            }
        }
        // LoadTokenDataTask runs only with a non-empty token; null is mapped to "" first.
        val syncToken = (UserCache.userBean ?: UserBean()).token ?: ""
        if (syncToken.isNotEmpty()) {
            launch(Dispatchers.IO) { LoadTokenDataTask(syncToken).run() }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_read_book
    }

    override fun initObserver() {
        bookViewModel.existShelf.observe(this) { exist = it!! }
        // A non-empty list of chapters to download shows the downloading layout and a toast asking
        // the user to stay on the screen, then starts DownloadChaptersTask. Null or empty lists do
        // nothing.
        bookViewModel.downChapter.observe(this) {
            if (!it.isNullOrEmpty()) {
                showToast("下载中请勿退出本界面，否则会中断下载。")
                binding.layoutDownloading.visibility = View.VISIBLE
                launch(block = DownloadChaptersTask(this, it, null))
            }
        }

        // A null status means this chapter has no read record yet, so one is created and readCount
        // advances. A non-null status decides the page gate from its finishTask alone.
        bookViewModel.chapterReadStatus.observe(this) {
            if (it == null) {
                // A leftover unfinished chapter locks right away, before the count rules below
                // run.
                if (chapterNotFinish) {
                    canTurnPage = false
                    changeReadModel(true)
                }
                val chapterReadStatus =
                    ChapterReadStatus(0, bookId, pageLoader?.chapterPos ?: 0, 1, 0)
                readCount++
                bookViewModel.addBookReadCount(
                    bookId, readCount
                )

                // Every fifth chapter gets special handling. At counts 5, 10, 15 and 20 the record
                // is marked finished and an ad is requested. At 25 through 50, and at 55 and
                // above, multiples of five lock the chapter. Any other count, such as 6, is marked
                // finished and free. A locked record keeps its constructor finishTask, so
                // reopening that chapter goes down the else branch below.
                if (readCount % 5 == 0 && readCount <= 20) {
                    chapterReadStatus.finishTask = 1
                    BaseActivity.requestPermission(
                        1, this, ChapterAdSuccessListener(this), ChapterAdFailListener(this)
                    )
                } else if (readCount % 5 == 0 && readCount in 21..50) {
                    changeReadModel(true)
                } else if (readCount % 5 == 0 && readCount > 50) {
                    changeReadModel(true)
                } else {
                    chapterReadStatus.finishTask = 1
                    canTurnPage = true
                }
                bookViewModel.addReadChapter(chapterReadStatus)
            } else {
                if (it.finishTask == 1) {
                    canTurnPage = true
                } else {
                    canTurnPage = false
                    changeReadModel(true)
                }
            }
        }
        // Later emissions, such as the end time written after a reward payment, unlock the
        // chapter. A null emission still ends the first-load phase.
        bookViewModel.freeEndTime.observe(this) {
            if (it != null) {
                freeEndTime = it
                if (!isFirstFreeTime) {
                    changeReadModel(false)
                }
            }
            isFirstFreeTime = false
        }
        bookViewModel.chapterNotFinish.observe(this) {
            chapterNotFinish = it ?: false
            // This is the same test as the last-page gate in onPageChange, applied when the
            // unfinished-chapter flag loads.
            if (!UserCache.isVip(this) && purchaseState == 0 && SystemClock.elapsedRealtime() > freeEndTime && chapterNotFinish) {
                canTurnPage = false
                changeReadModel(true)
            }
        }
        bookViewModel.bookReadCount.observe(this) {
            readCount = it ?: 0
        }
    }

    /**
     * Each query feeds an observer registered in initObserver: read count, free end time and
     * unfinished chapter.
     */
    override fun initData() {
        bookAuthor = intent.getStringExtra("book_author") ?: ""
        bookViewModel.getBookReadCount(bookId)
        bookViewModel.getFreeEndTime(bookId)
        bookViewModel.getNotFinishChapter(bookId)
    }

    override fun initView() {
        initStatusBar()
        bookViewModel.existShelf(bookId)
        val loader = binding.pageView.pageLoader
        pageLoader = loader
        if (loader != null) {
            loader.onPageChangeListener = this
            // The listener is attached only after the loader exists, so a chapter list that is
            // already prepared is passed to onCategoryFinish here directly.
            if (loader.isChapterListPrepare) {
                onCategoryFinish(loader.chapterList)
            }
        }
        binding.pageView.setTouchListener(this)

        // Click handlers registered through ClickUtils.throttleClick are given a 2000 ms window.
        ClickUtils.throttleClick(2000L, binding.layoutDrawerHeader, DrawerHeaderClickAction(this))

        binding.layoutBottomMenu.setOnClickListener(BlockClickListener())
        binding.menuSettings.setOnClickListener(ReadMenuClickListener(this, 1))
        ClickUtils.throttleClick(2000L, binding.llMore, MoreClickAction(this))
        ClickUtils.throttleClick(2000L, binding.llDownload, View.OnClickListener(DownloadClickAction(this)))
        ClickUtils.throttleClick(2000L, binding.layoutAddShelf, AddShelfClickAction(this))
        bookViewModel.getChapterTotalSize(bookId)
        bookViewModel.bookChapterSize.observe(this, Observer(ChapterSizeObserver(this)))

        // The saved index is one step behind the view names: 0 marks ivBg1 with BG_0, and so on up
        // to 4, which marks ivBg5 with BG_4. Any other value selects the eye-care style, with no
        // hook image drawn.
        val bgIndex = Preferences.get(0, "bgIndex")
        val isDefaultBg = bgIndex == 0

        val ivBg1 = binding.ivBg1
        val ivBg2 = binding.ivBg2
        val ivBg5 = binding.ivBg5
        val ivBg4 = binding.ivBg4
        val ivBg3 = binding.ivBg3

        if (isDefaultBg) {
            pageLoader?.setPageStyle(PageStyle.BG_0)
            ivBg1.isSelected = true
            ivBg1.setImageResource(R.mipmap.ic_hook)
        } else if (bgIndex == 1) {
            pageLoader?.setPageStyle(PageStyle.BG_1)
            ivBg2.isSelected = true
            ivBg2.setImageResource(R.mipmap.ic_hook)
        } else if (bgIndex == 2) {
            pageLoader?.setPageStyle(PageStyle.BG_2)
            ivBg3.isSelected = true
            ivBg3.setImageResource(R.mipmap.ic_hook)
        } else if (bgIndex == 3) {
            pageLoader?.setPageStyle(PageStyle.BG_3)
            ivBg4.isSelected = true
            ivBg4.setImageResource(R.mipmap.ic_hook)
        } else if (bgIndex == 4) {
            pageLoader?.setPageStyle(PageStyle.BG_4)
            ivBg5.isSelected = true
            ivBg5.setImageResource(R.mipmap.ic_hook)
        } else {
            pageLoader?.setPageStyle(PageStyle.EYE)
            binding.ivBgEye.isSelected = true
        }

        ivBg1.setOnClickListener(Bg1ClickListener(1, this, binding))
        ivBg2.setOnClickListener(ReadSettingClickListener(this, binding, 1))
        ivBg3.setOnClickListener(ReadOptionClickListener(this, binding, 1))
        ivBg4.setOnClickListener(Bg4ClickListener(1, this, binding))
        ivBg5.setOnClickListener(ReadBindingClickListener(1, this, binding))

        // The stored brightness, 40 by default, sets the seek bar before its listener is attached,
        // so restoring it does not fire the listener. The window brightness is not changed here.
        val progress: Int = ReadSharedPrefs.instance.getInt("shared_read_brightness", 40)

        binding.sbBrightness.progress = progress

        binding.sbBrightness.setOnSeekBarChangeListener(BrightnessSeekListener(this))

        binding.ivBgEye.setOnClickListener(ReadSettingClickListener(this, binding, 2))

        binding.ivDayNight.setOnClickListener(ReadOptionClickListener(binding, this))

        // The same saved index drives the highlighted tab in selectPageMode and the loader's mode
        // through PageMode.ofTab.
        val pageIndex = Preferences.get(0, "modeIndex") as Int
        selectPageMode(pageIndex)
        pageLoader?.setPageMode(PageMode.ofTab(pageIndex))
        binding.tvPageMode0.setOnClickListener(ReadActionClickListener(this, 4))
        binding.tvPageMode1.setOnClickListener(ReadToggleClickListener(this, 4))
        binding.tvPageMode2.setOnClickListener(ReadMenuClickListener(this, 0))
        binding.tvPageMode3.setOnClickListener(ActivityClickListener(this, 2))
        binding.tvPageMode4.setOnClickListener(ReadPanelClickListener(this, 2))

        // Shared with the size buttons so both see the current text size
        val textSizeRef = Ref.IntRef()
        textSizeRef.element = ReadSettings.instance.getTextSize()

        binding.tvTextSize.text = textSizeRef.element.toString()
        binding.tvTextSizeMinus.setOnClickListener(
            TextSizeMinusClickListener(1, textSizeRef, this, binding)
        )
        binding.tvTextSizePlus.setOnClickListener(
            TextSizePlusClickListener(0, textSizeRef, this, binding)
        )

        // The icon and the page loader show userSettings, or the stored shared_night_mode flag
        // when userSettings is false.
        val userSettings = Preferences.get(false, "userSettings") as Boolean
        val nightMode = if (userSettings) {
            userSettings
        } else {
            ReadSharedPrefs.instance.sharedReadable.getBoolean("shared_night_mode", false)
        }
        binding.ivNightMode.isSelected = nightMode
        pageLoader?.setNightMode(nightMode)
        binding.layoutNightMode.setOnClickListener(NightModeRowClickListener(3, this, binding))
        binding.ivNightMode.setOnClickListener(ReadSwitchClickListener(this, 5))
        binding.ivCatalog.setOnClickListener(ReadSettingClickListener(binding, this))
        binding.llReadSetting.setOnClickListener(ReadOptionClickListener(this, binding, 0))
        findViewById<View>(R.id.ll_selector_table).setOnClickListener(ReadSettingClickListener(binding, this))
        findViewById<View>(R.id.ll_selector_bright).setOnClickListener(ReadOptionClickListener(this, binding, 2))
        findViewById<View>(R.id.ll_selector_settings).setOnClickListener(ReadOptionClickListener(this, binding, 0))

        binding.tvPreChapter.setOnClickListener(ChapterBindingClickListener(1, this, binding))
        binding.tvNextChapter.setOnClickListener(ReadChapterClickListener(1, this, binding))
        binding.sbChapterProgress.setOnSeekBarChangeListener(ChapterSeekListener(this))

        binding.layoutMenuContent.setOnClickListener(BlockClickListener())

        // The drawer opens on the chapter table tab.
        binding.tabTableIndicator.isSelected = true
        binding.tabTable.isSelected = true
        binding.drawerLayout.addDrawerListener(DrawerStateListener(binding))
        Glide.with(this).load(bookCover).into(binding.ivCover)
        binding.tvBookName.text = bookName
        val authorText = "作者: $bookAuthor"
        binding.tvAuthor.text = authorText
        drawerAdapter.setOnItemClickListener(androidx.activity.result.DrawerChapterClickListener(this))
        binding.rvChapterList.adapter = drawerAdapter
        ClickUtils.throttleClick(2000L, binding.layoutTableSort, TableSortClickAction(binding, this))
        binding.rvBookMark.adapter = bookMarkAdapter
        ClickUtils.throttleClick(2000L, binding.layoutMarkSort, MarkSortClickAction(binding, this))
        ClickUtils.throttleClick(2000L, binding.tvTable, TableTabClickAction(binding, this))
        ClickUtils.throttleClick(2000L, binding.tvIndex, IndexClickAction(binding, this))

        // Both actions are delivered to this dynamically registered receiver. Because
        // ACTION_BATTERY_CHANGED is sticky, the current battery level arrives right after
        // registration.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)
        registerReceiver(batteryReceiver, filter)

        // The guide shows only on the first read. The flag is written false at once, so it stays
        // hidden later even if the guide was never tapped.
        val firstRead = Preferences.get(true, "first_read") as? Boolean ?: true
        if (firstRead) {
            binding.ivReadGuide.visibility = View.VISIBLE
            Preferences.put(false, "first_read")
        }
        ClickUtils.throttleClick(2000L, binding.ivReadGuide) {
            binding.ivReadGuide.visibility = View.GONE
        }
        ClickUtils.throttleClick(2000L, binding.ivCloseBuyMore) {
            BaseActivity.requestPermission(
                1, this, CloseBuyMoreSuccessListener(this), CloseBuyMoreFailListener(this)
            )
        }
        ClickUtils.throttleClick(2000L, binding.layoutShowAd) {
            showRewardVideo(RewardAdSkipCallback, RewardVideoListener(this), RewardAdFailCallback)
        }
        // Rewarding the author needs a logged-in user; otherwise a toast is shown and the login
        // chooser opens.
        ClickUtils.throttleClick(2000L, binding.tvRewardAuthor) {
            if (UserCache.isLoggedIn(this)) {
                rewardDialog.authorNameView?.text = bookAuthor
                rewardDialog.dialog.show()
            } else {
                ToastUtils.show("请先登录")
                ChooseLoginMethodActivity.start(this, null, 6)
            }
        }
        ClickUtils.throttleClick(2000L, binding.stvBuyBook) {
            payAdFreeDialog.show(bookName, bookCover, buyTag, bookAuthor, buyExtra)
        }
        ClickUtils.throttleClick(2000L, binding.stvBuyVip) {
            val intent = Intent(this, BuyVipActivity::class.java)
            startActivity(intent)
        }
        // The button_buy_tips format receives the book name, wrapped in 《》, for both of its
        // arguments.
        binding.tvBuyTips.text = String.format(
            getString(R.string.button_buy_tips),
            "《$bookName》",
            "《$bookName》"
        )
    }

    /**
     * Keeps the chosen gift for onPaySuccessEvent and shows the name and amount rows. isPoint == 1
     * prints the amount followed by 金币, and any other value prints ¥ before it. The action button
     * is then recoloured with the dialog's colours.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun amountEvent(event: RewardAmountEvent) {
        rewardAmountEvent = event
        val dialog = rewardDialog
        val giftName = event.giftName
        val amount = event.amount
        val isPoint = event.isPoint == 1
        dialog.goodsNameView?.visibility = View.VISIBLE
        dialog.amountTitleView?.visibility = View.VISIBLE
        dialog.amountView?.visibility = View.VISIBLE
        dialog.goodsNameView?.text = giftName
        if (isPoint) {
            dialog.amountView?.text = amount.toString() + "金币"
        } else {
            dialog.amountView?.text = "￥$amount"
        }
        dialog.actionView?.setTextColor(dialog.backgroundColor.value)
        val shapeBuilder = dialog.actionView?.shapeBuilder
        if (shapeBuilder != null) {
            shapeBuilder.setShapeSolidColor(dialog.highlightColor.value)
            shapeBuilder.into(dialog.actionView)
        }
    }

    /**
     * A VIP purchase unlocks the current chapter right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyVipExpireTime(time: VipExpireTimeEvent) {
        changeReadModel(false)
    }

    /**
     * Releases the receiver, stops the loader's preload and clears its chapter and page lists
     * before dropping the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(batteryReceiver)
        pageLoader?.let {
            it.isChapterListPrepare = false
            it.preLoadDisposable?.dispose()
            it.bookInfo?.chapters?.clear()
            it.curPageList = null
            it.prePageList = null
            it.nextPageList = null
        }
        pageLoader = null
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    /**
     * Adds whole minutes read since onStart. For 185000 ms, FLOOR gives 185 s and then 3 minutes,
     * so the leftover 5 s are lost and a session under a minute adds 0. The time is saved and both
     * events are posted only when the stored total is above 0.
     */
    override fun onStop() {
        super.onStop()
        stopTime = System.currentTimeMillis()
        val readTimeBean = UserCache.readTimeInfo()
        val subtract = BigDecimal(stopTime - startTime)
        val thousand = BigDecimal(1000)
        val divide = subtract.divide(
            thousand,
            RoundingMode.FLOOR
        ).divide(BigDecimal(60), RoundingMode.FLOOR).toInt()

        readTimeBean.time += divide
        readTimeBean.markTime = System.currentTimeMillis()
        if (readTimeBean.time > 0) {
            UserCache.saveReadTime(readTimeBean)
            EventBus.getDefault().post(RefreshEvent(readTimeBean.time.toString() + "分钟"))
            EventBus.getDefault().post(ReadProgressEvent(readTimeBean.time))
        }
    }

    /**
     * Selects the opposite page: event page 0 selects page 1, and any other page selects page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshItemsEvent(event: RefreshItemsEvent) {
        if (event.page == 0) {
            rewardDialog.selectPage(1)
        } else {
            rewardDialog.selectPage(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        // Only events of type 3 count as payment results.
        if (event.type == 3) {
            when (payType) {
                0 -> {
                    ToastUtils.show("打赏成功")
                    rewardDialog.dialog.dismiss()
                    // The reward amount counts as days of free reading. An amount of 3 gives 3 ×
                    // 86400 × 1000 = 259200000 ms added to the current elapsed realtime.
                    val freeTime = (rewardAmountEvent?.amount ?: 0).toLong() * 86400 * 1000
                    val endTime = SystemClock.elapsedRealtime() + freeTime
                    bookViewModel.addBookFreeEndTime(bookId, endTime)
                }
                1 -> {
                    payAdFreeDialog.mDialog.dismiss()
                    purchaseState = 1
                    changeReadModel(false)
                    ToastUtils.show("已成功购买本书权益")
                }
            }
            payType = -1
        }
    }

    /**
     * Hiding starts the exit animations and then sets the views to GONE. Showing sets them to
     * VISIBLE before the enter animations. The add-shelf button moves with the menu only while the
     * book is not on the shelf.
     */
    fun inOrOutAnimatorSet() {
        if (menuDisplay) {
            binding.layoutTopMenu.startAnimation(slideTopOut)
            binding.layoutBottomMenu.startAnimation(slideBottomOut)
            if (!exist) {
                binding.layoutAddShelf.startAnimation(slideRightOut)
                binding.layoutAddShelf.visibility = View.GONE
            }

            binding.layoutTopMenu.visibility = View.GONE
            binding.layoutBottomMenu.visibility = View.GONE
        } else {
            binding.layoutTopMenu.visibility = View.VISIBLE
            binding.layoutBottomMenu.visibility = View.VISIBLE
            if (!exist) {
                binding.layoutAddShelf.visibility = View.VISIBLE
                binding.layoutAddShelf.startAnimation(slideRightIn)
            }
            binding.layoutTopMenu.startAnimation(slideTopIn)
            binding.layoutBottomMenu.startAnimation(slideBottomIn)
        }
        menuDisplay = !menuDisplay
    }

    /**
     * Without a token the book is added to the local shelf as a local book (1). With a token,
     * AddBookTask runs on the IO dispatcher instead.
     */
    fun addShelfWithSync() {
        if (UserCache.userBean == null) {
            getSharedPreferences(
                "user_info_bean_json", Context.MODE_PRIVATE
            ).run {
                val string =
                    getString("user_info_bean_json", "")
                if (!string.isNullOrEmpty()) {
                    UserCache.userBean = Gson().fromJson<UserBean>(
                        string, UserBean::class.java
                    )
                }
            }
        }
        val token = (UserCache.userBean ?: UserBean()).token
        if (token.isNullOrEmpty()) {
            addBookShelf(1)
        } else {
            launch(Dispatchers.IO) { AddBookTask(token, bookId, this@ReadBookActivity).run() }
        }
    }

    /**
     * Requests the chapter list and observes it with BookChapterObserver, passing the refresh flag
     * through.
     */
    fun loadBookChapter(refresh: Boolean) {
        bookViewModel.getChapter(bookId)
        bookViewModel.bookChapter.observe(this, Observer(BookChapterObserver(this, refresh)))
    }

    /**
     * Records the current chapter 1-based with the same "第N章 " name format as onChapterChange,
     * then marks the book as on the shelf. Unless keepReading is set, the activity then closes;
     * otherwise only the add-shelf button slides away.
     */
    fun addBookShelf(localBook: Int) {
        val bookShelf = BookShelf()
        bookShelf.bookId = bookId
        bookShelf.bookName = bookName
        bookShelf.coverImg = bookCover
        bookShelf.isFinish = isEnd
        bookShelf.isLocalBook = localBook
        bookShelf.isHaveRead = 1
        val chapterPos = pageLoader?.chapterPos ?: 0
        bookShelf.readChapter = chapterPos + 1
        bookShelf.chapterName =
            "第" + (chapterPos + 1).toString() + "章 " + (pageLoader?.chapterList?.get(chapterPos)?.chapterName
                ?: "")
        bookShelf.createTime = System.currentTimeMillis()
        bookViewModel.addBookShelf(bookShelf)
        exist = true
        showToast("加入成功")
        if (!keepReading) {
            finish()
        } else {
            binding.layoutAddShelf.startAnimation(slideRightOut)
            binding.layoutAddShelf.visibility = View.GONE
        }
    }

    /**
     * Makes the status bar transparent and hides the navigation bar for full-screen reading.
     */
    fun initStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    /**
     * Clears the selection and hook image of the four background views other than resId, and
     * leaves resId's own view unchanged. An id outside the five background views changes nothing.
     */
    fun clearBgSelection(resId: Int) {

        binding.apply {
            when (resId) {
                R.id.iv_bg_1 -> {
                    ivBg2.isSelected = false
                    ivBg3.isSelected = false
                    ivBg4.isSelected = false
                    ivBg5.isSelected = false
                    ivBg2.setImageDrawable(null)
                    ivBg3.setImageDrawable(null)
                    ivBg4.setImageDrawable(null)
                    ivBg5.setImageDrawable(null)
                }

                R.id.iv_bg_2 -> {
                    ivBg1.isSelected = false
                    ivBg3.isSelected = false
                    ivBg4.isSelected = false
                    ivBg5.isSelected = false
                    ivBg1.setImageDrawable(null)
                    ivBg3.setImageDrawable(null)
                    ivBg4.setImageDrawable(null)
                    ivBg5.setImageDrawable(null)
                }

                R.id.iv_bg_3 -> {
                    ivBg2.isSelected = false
                    ivBg1.isSelected = false
                    ivBg4.isSelected = false
                    ivBg5.isSelected = false
                    ivBg2.setImageDrawable(null)
                    ivBg1.setImageDrawable(null)
                    ivBg4.setImageDrawable(null)
                    ivBg5.setImageDrawable(null)
                }

                R.id.iv_bg_4 -> {
                    ivBg2.isSelected = false
                    ivBg3.isSelected = false
                    ivBg1.isSelected = false
                    ivBg5.isSelected = false
                    ivBg2.setImageDrawable(null)
                    ivBg3.setImageDrawable(null)
                    ivBg1.setImageDrawable(null)
                    ivBg5.setImageDrawable(null)
                }

                R.id.iv_bg_5 -> {
                    ivBg2.isSelected = false
                    ivBg3.isSelected = false
                    ivBg4.isSelected = false
                    ivBg1.isSelected = false
                    ivBg2.setImageDrawable(null)
                    ivBg3.setImageDrawable(null)
                    ivBg4.setImageDrawable(null)
                    ivBg1.setImageDrawable(null)
                }

            }
        }
    }

    /**
     * Leaves exactly one of the three tabs and its label selected; an unknown id changes nothing.
     */
    fun selectMenuTab(resId: Int) {
        binding.apply {
            when (resId) {
                R.id.ll_selector_settings -> {
                    selectorSettings.isSelected = true
                    selectorSettingsLabel.isSelected = true
                    selectorBright.isSelected = false
                    selectorBrightLabel.isSelected = false
                    selectorTable.isSelected = false
                    selectorTableLabel.isSelected = false
                }
                R.id.ll_selector_bright -> {
                    selectorBright.isSelected = true
                    selectorBrightLabel.isSelected = true
                    selectorSettings.isSelected = false
                    selectorSettingsLabel.isSelected = false
                    selectorTable.isSelected = false
                    selectorTableLabel.isSelected = false
                }
                R.id.ll_selector_table -> {
                    selectorTable.isSelected = true
                    selectorTableLabel.isSelected = true
                    selectorBright.isSelected = false
                    selectorBrightLabel.isSelected = false
                    selectorSettings.isSelected = false
                    selectorSettingsLabel.isSelected = false
                }
            }
        }
    }

    /**
     * Selects only the tab for pageIndex. Values outside 0 to 4 leave every tab as it was.
     */
    fun selectPageMode(pageIndex: Int) {
        binding.apply {
            when (pageIndex) {
                0 -> {
                    tvPageMode0.isSelected = true
                    tvPageMode1.isSelected = false
                    tvPageMode2.isSelected = false
                    tvPageMode3.isSelected = false
                    tvPageMode4.isSelected = false
                }
                1 -> {
                    tvPageMode0.isSelected = false
                    tvPageMode1.isSelected = true
                    tvPageMode2.isSelected = false
                    tvPageMode3.isSelected = false
                    tvPageMode4.isSelected = false
                }
                2 -> {
                    tvPageMode0.isSelected = false
                    tvPageMode1.isSelected = false
                    tvPageMode2.isSelected = true
                    tvPageMode3.isSelected = false
                    tvPageMode4.isSelected = false
                }
                3 -> {
                    tvPageMode0.isSelected = false
                    tvPageMode1.isSelected = false
                    tvPageMode2.isSelected = false
                    tvPageMode3.isSelected = true
                    tvPageMode4.isSelected = false
                }
                4 -> {
                    tvPageMode0.isSelected = false
                    tvPageMode1.isSelected = false
                    tvPageMode2.isSelected = false
                    tvPageMode3.isSelected = false
                    tvPageMode4.isSelected = true
                }
            }
        }
    }

    // -100 hands the brightness back to the system setting
    fun setBrightness(brightness: Int) {
        // Other values are percentages, so 40 becomes 0.4f. Only these are saved as the stored
        // brightness; -100 is not saved.
        val localAttributes = window.attributes
        if (brightness == -100) {
            localAttributes.screenBrightness = -1.0f
        } else {
            ReadSharedPrefs.instance.putInt("shared_read_brightness", brightness)
            localAttributes.screenBrightness = brightness.toFloat() / 100
        }
        window.attributes = localAttributes
    }

    /**
     * true shows the lock overlay, locks the drawer closed, disables turning and sets up the ad
     * container. Past 50 reads, the close button is hidden and the lock panel's corners are
     * squared. false reverses the gate and marks the chapter finish type as 1 in the database.
     */
    fun changeReadModel(disappear: Boolean) {
        if (disappear) {
            if (readCount > 50) {
                binding.ivCloseBuyMore.visibility = View.INVISIBLE
                binding.layoutLockContent.shapeBuilder?.setShapeCornersRadius(0f)
                binding.layoutLockContent.shapeBuilder?.into(binding.layoutLockContent)
            }
            canTurnPage = false
            binding.layoutChapterLock.visibility = View.VISIBLE
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            animationSet(binding.flAd, FlAdLoadCallback, FlAdShowCallback, FlAdCloseCallback)
        } else {
            canTurnPage = true
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            binding.layoutChapterLock.visibility = View.GONE
            chapterNotFinish = false
            bookViewModel.updateChapterFinishType(
                bookId,
                1
            )
        }
    }
}
