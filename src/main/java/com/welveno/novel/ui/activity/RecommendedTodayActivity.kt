/*
 * Shows a list of recommended books parsed from a locally cached JSON string, marking those whose
 * ids already appear on the user's bookshelf. The shelf ids arrive through the view model's
 * bookIdLive, observed in initData, which rebuilds bookList in place so that the adapter built on
 * that same list sees the change. addToBookShelf stores a new BookShelf entry through the same
 * view model and sets the item's inSelf flag, so the row reflects the shelf right away.
 */
package com.welveno.novel.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.actions.ClickDispatcher
import app.actions.RecommendItemListener
import app.actions.RecommendListTypeToken
import app.coroutines.internal.GsonProvider
import util.Preferences
import toast.ToastUtils
import user.UserCache
import com.welveno.novel.adapter.RecommendTodayAdapter
import com.welveno.novel.bean.BookInfo
import com.welveno.novel.bean.UserBean
import com.welveno.novel.databinding.ActivityRecommendedTodayBinding
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommendedTodayActivity : BaseActivity<ActivityRecommendedTodayBinding>() {
    /**
     * Resolved once, on first access. A user already in UserCache is used as is. Otherwise the
     * JSON saved under user_info_bean_json in private preferences (mode 0) is parsed into the
     * cache. A missing user or a null token yields an empty string.
     */
    private val userToken by lazy {
        val ctx: Context = this
        // 缓存为空时从SharedPreferences中读取用户信息
        if (UserCache.userBean == null) {
            val json = ctx.getSharedPreferences("user_info_bean_json", 0)
                .getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserCache.userBean = Gson().fromJson(json, UserBean::class.java)
            }
        }
        (UserCache.userBean ?: UserBean()).token ?: ""
    }

    private val bookViewModel: BookViewModel by lazy {
        BookViewModel()
    }
    /**
     * The adapter wraps this exact list instance, so it must be changed in place with clear and
     * addAll, never reassigned.
     */
    val bookList: MutableList<BookInfo> by lazy {
        mutableListOf()
    }
    val adapter: RecommendTodayAdapter by lazy {
        RecommendTodayAdapter(bookList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recommended_today
    }

    override fun onAfterInit() {
        bookViewModel.getAllBookId()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addToBookShelf(data: BookInfo, localBook: Int) {
        // Copies the display fields of the recommended item and stamps the current time in
        // milliseconds as the creation time.
        val bookShelf = BookShelf().apply {
            bookId = data.id
            bookName = data.bookName
            coverImg = data.image
            isFinish = data.isEnd
            createTime = System.currentTimeMillis()
            this.localBook = localBook
        }
        bookViewModel.addBookShelf(bookShelf, true)
        // Marks the item right after the insert request, so the list shows it as shelved without
        // waiting for a new id emission.
        data.inSelf = true
        adapter.notifyDataSetChanged()
        ToastUtils.show("已成功加入书架")
    }

    override fun initData() {
        bookViewModel.bookIdLive.observe(this) { list ->
            //先获取缓存
            val tempRecommendData = Preferences.get("", "tempRecommendData")

            // When the cache is missing or empty, nothing is done and the list keeps its previous
            // contents.
            if (tempRecommendData != null && tempRecommendData.toString().isNotEmpty()) {
                val json = tempRecommendData.toString()
                val type = RecommendListTypeToken().type
                val tempList: MutableList<BookInfo>? =
                    GsonProvider.gson.fromJson(json, type)
                if (list.isNotEmpty()) {
                    // Matching runs off the main thread. Only the list change and the notify call
                    // switch back to Main, because the adapter must be updated there.
                    launch(Dispatchers.IO) {
                        // A set gives quick lookups. For example, shelf ids 3 and 7 checked
                        // against recommended ids 7 and 9 mark only the item with id 7.
                        val bookIdSet: MutableSet<Int> = mutableSetOf()
                        for (book in list) {
                            bookIdSet.add(book)
                        }
                        //收集书架中的bookId,标记已在书架中的推荐书籍

                        for (bookInfo in tempList.orEmpty()) {
                            if (bookIdSet.contains(bookInfo.id)) {
                                bookInfo.inSelf = true
                            }
                        }
                        withContext(Dispatchers.Main) {
                            bookList.clear()
                            bookList.addAll(tempList.orEmpty())
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // With an empty shelf no item can match, so the parsed list is shown unmarked.
                    bookList.clear()
                    bookList.addAll(tempList!!)
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

    override fun initListeners() {
        binding.tbTitle.findViewById<TextView>(R.id.tv_title).text = "热门精选"
        binding.tbTitle.findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        binding.tbTitle.findViewById<ImageView>(R.id.iv_back).setOnClickListener(ClickDispatcher(this, 5))
        binding.rv.adapter = adapter

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.top)
        immersionBar.titleBar(R.id.top)
        immersionBar.init()
        // Only taps on the read and add-to-shelf views inside each row reach
        // RecommendItemListener, which is given this activity.
        adapter.addChildClickViewIds(R.id.tv_read, R.id.tv_add_bookself)
        adapter.setOnItemChildClickListener(RecommendItemListener(this))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
