/*
 * Shows the detail page of one book and lets the user read it, add it to the shelf, open its
 * categories or download its chapters. The book id comes from the "id" intent extra, and
 * BookViewModel live data drives the state. Observers keep isOnShelf, browseHistory and the
 * download controls up to date. Click handlers read that state, and background tasks started with
 * launch(Dispatchers.IO) load the book, user and token data. Handlers that use detailBean first
 * check that it has been set, because it only arrives after loading.
 */
package com.welveno.novel.ui.activity

import app.actions.AddToShelfTask
import app.actions.BackClickListener
import app.actions.BindingClickListener
import app.actions.ChapterDownloadJob
import app.actions.LoadBookDataTask
import app.actions.LoadCatalogueCoroutine
import app.actions.LoadTokenDataTask
import app.actions.LoadUserDataTask
import app.actions.ReportReasonListener
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import user.UserCache
import com.welveno.novel.adapter.GuessLikeAdapter
import com.welveno.novel.bean.NovelDetailBean
import com.welveno.novel.databinding.ActivityNovelDetailBinding
import com.welveno.novel.event.WeChatAuthEvent
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookViewModel
import com.ralteto.booklib.db.BrowseHistory
import app.dialog.BuyBookDialog
import app.dialog.PayAdFreeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import click.ClickUtils

class NovelDetailActivity : BaseActivity<ActivityNovelDetailBinding>() {

    /**
     * Built on first access. The download button shows it when the user is neither VIP nor has
     * payStatus 1.
     */
    val downloadDialog: Lazy<BuyBookDialog> = lazy {
        BuyBookDialog(this).apply {
            buyBookListener = BuyBookAction(this@NovelDetailActivity)
            closeListener = CloseBookDialogAction(this@NovelDetailActivity)
        }
    }

    /**
     * onPaySuccessEvent reads .value to dismiss this dialog, so that call also creates it if
     * nothing has opened it yet.
     */
    val payDialog: Lazy<PayAdFreeDialog> = lazy {
        PayAdFreeDialog(this).apply {
            actionListener = PayAdFreeAction(this@NovelDetailActivity)
        }
    }

    val popupLazy: Lazy<DownloadPopupView> = lazy {
        DownloadPopupView(this, binding.ivMore).apply {
            lineMaxNum = 144
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which is why
     * the read and shelf handlers guard with ::detailBean.isInitialized.
     */
    lateinit var detailBean: NovelDetailBean

    /**猜您喜欢*/
    var guessLikeAdapter: GuessLikeAdapter? = null

    var dataList: ArrayList<Any>? = null

    /**书籍id*/
    var bookId: String = ""

    /**viewModel*/
    val viewModel by viewModels<BookViewModel>()

    /**用户信息*/
    val userLazy = lazy { UserCache.getUser(this) }

    /**在书架上*/
    var isOnShelf: Boolean = false

    /**是否去支付了*/
    var payStatus: Int = 0

    /**
     * These stay 0 unless they are set elsewhere. They are passed unchanged as extras to
     * CategoryDetailActivity.
     */
    var firstCategory: Int = 0//一级分类
    var secondCategory: Int = 0//二级分类
    var thirdCategory: Int = 0//三级分类
    var cachedToken: String = ""

    /**阅读时是否直接关闭当前页*/
    val isNeedClose by lazy { intent.getBooleanExtra("is_need_close", false) }

    /**
     * The bookBrowseLive observer fills this in. While it is null, addToShelf leaves the chapter
     * fields and haveRead at their BookShelf defaults.
     */
    var browseHistory: BrowseHistory? = null//阅读历史

    companion object {
        /**
         * Builds a shelf row from detailBean, so the caller must make sure it is initialized.
         * Setting isOnShelf to true makes later add-shelf taps skip, because that handler checks
         * !isOnShelf.
         */
        fun addToShelf(activity: NovelDetailActivity, localBook: Int) {
            val shelf = BookShelf()
            shelf.bookId = activity.detailBean.book.id
            shelf.bookName = activity.detailBean.book.book_name
            shelf.coverImg = activity.detailBean.book.image
            shelf.isFinish = activity.detailBean.book.is_end
            shelf.createTime = System.currentTimeMillis()
            shelf.localBook = localBook
            // Copies the last read chapter into the row and marks it as read (haveRead = 1), so
            // the shelf entry reflects the saved history.
            if (activity.browseHistory != null) {
                val browseHistory = activity.browseHistory
                shelf.readChapter = browseHistory!!.chapter
                shelf.chapterName = browseHistory.chapterName
                shelf.haveRead = 1
            }
            activity.viewModel.addBookShelf(shelf)
            activity.isOnShelf = true
            activity.binding.tvAddShelf.text = "在书架"
            activity.showToast("加入成功")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_novel_detail

    override fun initData() {
        // The label text and the selected state both follow the shelf flag, and the flag is also
        // stored for the add-shelf handler.
        viewModel.existShelf.observe(this) { it ->
            isOnShelf = it
            if (it) {
                binding.tvAddShelf.apply {
                    text = "在书架"
                    isSelected = true
                }
            } else {
                binding.tvAddShelf.apply {
                    text = "加书架"
                    isSelected = false
                }
            }
        }

        // A null or empty chapter list starts the catalogue load instead of a download. A
        // non-empty list reveals the progress row and starts ChapterDownloadJob with that list.
        viewModel.downChapter.observe(this) { it ->
            if (it.isNullOrEmpty()) {
                launch(Dispatchers.IO) { LoadCatalogueCoroutine.run(this@NovelDetailActivity) }
            } else {
                val chapterList = it
                showToast("下载中请勿退出本界面，否则会中断下载。")
                binding.llDownloading.visibility = View.VISIBLE
                ChapterDownloadJob(this, chapterList).start()
            }
        }

        // Only status 1 changes the view: the button is dimmed to 30% and made unclickable. Any
        // other value leaves the button unchanged.
        viewModel.downStatus.observe(this) { downStatus ->
            if (downStatus == 1) {
                binding.llDownload.apply {
                    alpha = 0.3f
                    binding.tvDownload.text = "下载完成"
                    isClickable = false
                }
            }
        }

        viewModel.bookBrowseLive.observe(this) { it ->
            browseHistory = it
        }
    }

    override fun initListeners() {
        // A missing extra leaves bookId as "". bookId.toInt() is called later in onAfterInit,
        // onResume and the download click, and would then throw NumberFormatException, so callers
        // must pass digits.
        bookId = intent.getStringExtra("id") ?: ""

        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.ll_top)
        immersionBar.titleBar(R.id.ll_top)
        immersionBar.init()

        binding.ivBack.setOnClickListener(BackClickListener(this, 4))
        binding.ivMore.setOnClickListener(BindingClickListener(this, 3))
        binding.ivReport.setOnClickListener(ReportReasonListener(this, 2))
        //立即阅读
        ClickUtils.throttleClick(2000L, binding.stvFreeRead) {
            // A tap made before the book data has loaded does nothing.
            if (::detailBean.isInitialized) {
                // When the activity was started with is_need_close true, it finishes instead of
                // opening a second reader.
                if (!isNeedClose) {
                    ReadBookActivity.start(
                        this,
                        detailBean.book.id,//书籍id
                        detailBean.book.book_name,//书名
                        detailBean.book.image,//封面
                        detailBean.book.is_end,//是否完结
                        detailBean.book.author,//作者
                    )
                } else {
                    finish()
                }
            }
        }
        //继续阅读
        ClickUtils.throttleClick(2000L, binding.llContinueReading) {
            if (::detailBean.isInitialized) {
                if (!isNeedClose) {
                    // Unlike the free-read button, this call passes no author argument.
                    ReadBookActivity.start(
                        this,
                        detailBean.book.id,//书籍id
                        detailBean.book.book_name,//书名
                        detailBean.book.image,//封面
                        detailBean.book.is_end,//是否完结
                    )
                } else {
                    finish()
                }
            }
        }
        //加书架
        ClickUtils.throttleClick(2000L, binding.tvAddShelf) {
            // A null or empty token saves the book locally at once with localBook 1. Otherwise
            // AddToShelfTask runs on the IO dispatcher with the book id.
            if (::detailBean.isInitialized && !isOnShelf) {
                if (userLazy.value.token.isNullOrEmpty()) {
                    addToShelf(this, 1)
                } else {
                    val id = detailBean.book.id
                    launch(Dispatchers.IO) { AddToShelfTask(this@NovelDetailActivity, id).run() }
                }
            }
        }
        //一级分类
        ClickUtils.throttleClick(2000L, binding.tvClassifyFirst) {
            val intent = Intent(this@NovelDetailActivity, CategoryDetailActivity::class.java)
            intent.putExtra("first_category", firstCategory)
            intent.putExtra("second_category", secondCategory)
            intent.putExtra("category_name", binding.tvClassifyFirst.text.toString())
            startActivity(intent)
        }
        //二级分类
        ClickUtils.throttleClick(2000L, binding.tvClassifySecond) {
            val intent = Intent(this@NovelDetailActivity, CategoryDetailActivity::class.java)
            intent.putExtra("first_category", firstCategory)
            intent.putExtra("second_category", secondCategory)
            intent.putExtra("third_category", thirdCategory)
            intent.putExtra("category_name", binding.tvClassifyFirst.text.toString())
            startActivity(intent)
        }
        //图标下载按钮
        ClickUtils.throttleClick(2000L, binding.llDownload) {
            // VIP users, or users whose payment event set payStatus to 1, request the chapter list
            // straight away. All other users see the purchase dialog.
            if (UserCache.isVip(this) || payStatus == 1) {
                viewModel.getDownLoadChapter(bookId.toInt())
            } else {
                downloadDialog.value.mDialog.show()
            }
        }
        // Book data loads off the main thread, right after the listeners are registered.
        launch(Dispatchers.IO) { LoadBookDataTask(this@NovelDetailActivity).run() }
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY <= 0) {
                    binding.tvAddShelf.setBackgroundColor(
                        ContextCompat.getColor(
                            this@NovelDetailActivity, R.color.color_FF6600
                        )
                    )
                } else {
                    // The alpha grows linearly over the first 100 pixels and then stays at full.
                    // For example, scrollY 50 gives 0.5, and 150 gives 1.
                    val alpha: Float = if (scrollY in 1..99) {
                        scrollY.toFloat() / 100f
                    } else {
                        1F
                    }
                    // Masks the colour down to its RGB bits and puts the computed alpha in the top
                    // byte. At alpha 0.5, (0xff * 0.5).toInt() is 127, so the top byte becomes
                    // 0x7F.
                    binding.tvAddShelf.setBackgroundColor(
                        ContextCompat.getColor(
                            this@NovelDetailActivity, R.color.color_FF6600
                        ) and 0xffffff or ((0xff * alpha).toInt() shl 24)
                    )
                }
            })
    }

    override fun onAfterInit() {
        // Queries shelf membership and reading history for this id. The results come back through
        // the existShelf and bookBrowseLive observers.
        viewModel.existShelf(bookId.toInt())
        val userToken = UserCache.getUser(this).token
        launch(Dispatchers.IO) { LoadUserDataTask(this@NovelDetailActivity, userToken).run() }
        viewModel.getBookHistory(bookId.toInt())
        val token = UserCache.getUser(this).token
        // LoadTokenDataTask runs only when the cached user has a non-empty token. A null token
        // fails the == true check.
        if (token?.isNotEmpty() == true) {
            launch(Dispatchers.IO) { LoadTokenDataTask(token).run() }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs each time the page returns to the foreground, so downStatus is refreshed after the
        // user comes back from another screen.
        viewModel.checkDownLoad(bookId.toInt())
    }

    /**支付成功*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        // Only event type 3 closes the pay dialog and unlocks downloads. Other event types are
        // ignored.
        if (event.type == 3) {//去支付了
            payDialog.value.mDialog.dismiss()
            payStatus = 1
        }
    }

    object ActivityLauncher {
        /**
         * The extra keys set here are the ones this activity reads back: "id" in initListeners and
         * "is_need_close" in isNeedClose.
         */
        fun start(context: Context, bookId: String, isNeedClose: Boolean) {
            val intent = Intent(context, NovelDetailActivity::class.java)
            intent.putExtra("id", bookId)
            intent.putExtra("is_need_close", isNeedClose)
            context.startActivity(intent)
        }
    }

}
