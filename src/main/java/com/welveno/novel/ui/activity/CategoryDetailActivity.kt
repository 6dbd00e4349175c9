/*
 * Shows a paged list of books filtered by category tags, completion status and word count. The
 * category tags come from the "category_data" extra with a "全部" entry put first, and each is added
 * to flowType as a BlobItem whose child position equals its index. checkedIds holds the selected
 * indexes. rebuildCategoryIds turns those indexes into the id string in categoryIdsBuffer, and
 * loadFilterBook then requests a page using that string. initListeners wires the views, and
 * initData starts the first load, or calls fetchCategories on the IO dispatcher when no tags were
 * passed.
 */
package com.welveno.novel.ui.activity

import android.animation.LayoutTransition
import android.view.View
import androidx.core.view.get
import app.actions.EventDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.novel.bean.CategoryFilterData
import com.welveno.novel.bean.SubCategories
import com.welveno.novel.databinding.ActivityCategoryDetailBinding
import com.welveno.novel.net.BaseResponse
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.adapter.CategoryBookAdapter
import com.welveno.novel.ui.adapter.CategoryTagAdapter
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.welveno.novel.view.weight.flow.BlobItem
import com.welveno.novel.view.weight.flow.TransitionListener
import click.ClickUtils
import footer.LoadMoreFooter
import toast.ToastUtils

/**
 * 描述：分类详情
 */
class CategoryDetailActivity : BaseActivity<ActivityCategoryDetailBinding>() {
    /**
     * Holds indexes into categoryTags, not category ids. The select and deselect callbacks keep it
     * either [0] ("全部") or only non-zero indexes, and put 0 back whenever it would become empty.
     */
    private val checkedIds by lazy { ArrayList<Int>() }
    private val pageSize = 20  // 每页展示数量
    /**
     * The next page to request. It is reset to 1 on every filter change and only advanced after a
     * successful, non-empty page.
     */
    var page = 1  // 当前页码
    /**
     * Rebuilt by rebuildCategoryIds. For example, checked indexes [2, 5] whose tags have ids 11
     * and 14 give "11,14," with the trailing comma kept, and [0] gives "".
     */
    val categoryIdsBuffer: StringBuffer = StringBuffer()  // 子分类ID
    /**
     * Passed as the isEnd argument by the category callbacks; it is empty until changed.
     */
    var isEnd = ""  // 完结状态
    private var loadJob: Job? = null  // 进行中的加载
    /**
     * Each of the three category ids is -1 when its extra is missing; thirdCategory is only
     * compared when its extra exists.
     */
    val firstCategory by lazy { intent.getIntExtra("first_category", -1) }  // 一级分类ID
    val secondCategory by lazy { intent.getIntExtra("second_category", -1) }  // 二级分类ID
    private val thirdCategory by lazy { intent.getIntExtra("third_category", -1) }  // 三级分类ID

    /** 分类名称 */
    private val categoryName by lazy { intent.getStringExtra("category_name") ?: "" }

    /** 状态过滤 */
    val statusAdapter by lazy {
        // Tag labels come from a string array resource, and the listener gets a reference to this
        // activity.
        CategoryTagAdapter(this, ArrayList(resources.getStringArray(R.array.book_category_tag_status).toList()))
            .apply {
                tagListener = CategoryStatusListener(this@CategoryDetailActivity)
            }
    }

    /**
     * Passed as the wordCount argument by the category callbacks; it is empty until changed.
     */
    var wordCount: String = "" // 字数

    /** 字数过滤 */
    val countAdapter by lazy {
        CategoryTagAdapter(this, ArrayList(resources.getStringArray(R.array.book_category_tag_count).toList()))
            .apply {
                tagListener = CategoryCountListener(this@CategoryDetailActivity)
            }
    }

    /** 书籍列表 */
    private val bookAdapter by lazy { CategoryBookAdapter(this, ArrayList()) }

    /** 分类标签 */
    val categoryTags by lazy {
        (intent.getParcelableArrayListExtra<SubCategories>("category_data") ?: ArrayList<SubCategories>())
            .apply {
                // 首位添加“全部”
                add(0, SubCategories(-1, 0, "全部", "", ArrayList()))
            }
    }

    /**
     * Back clicks are throttled to one per 2000 ms. Pull-to-refresh is off, so the refresh layout
     * only loads more pages through its footer.
     */
    override fun initListeners() {
        ClickUtils.throttleClick(2000L, binding.ivBack) {
            finish()
        }
        binding.apply {
            // 分类名称
            titleView.text = categoryName
            refreshLayout.apply {
                setEnableRefresh(false)
                setRefreshFooter(LoadMoreFooter(this@CategoryDetailActivity))
                setOnLoadMoreListener(EventDispatcher(this@CategoryDetailActivity, 0))
            }
            // 加载分类标签
            if (categoryTags.size > 1) {
                // A size of 1 means only the prepended "全部" entry exists, so no category flow is
                // built.
                setupCategoryFlow()
            }
            statusTags.apply {
                // Row direction with wrapping lets the status tags flow onto new lines.
                layoutManager = FlexboxLayoutManager(this@CategoryDetailActivity).apply {
                    flexDirection = FlexDirection.ROW  // 横向排列
                    flexWrap = FlexWrap.WRAP  // 自动换行
                }
                adapter = statusAdapter
            }
            countTags.apply {
                layoutManager = FlexboxLayoutManager(this@CategoryDetailActivity).apply {
                    flexDirection = FlexDirection.ROW  // 横向排列
                    flexWrap = FlexWrap.WRAP  // 自动换行
                }
                adapter = countAdapter
            }
            bookList.apply {
                layoutManager = LinearLayoutManager(this@CategoryDetailActivity).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                adapter = bookAdapter
            }
            // A marquee TextView only scrolls while it is selected.
            marqueeView.isSelected = true  // 文字跑马灯
        }
    }

    /** 设置分类过滤标签 */
    fun setupCategoryFlow() {
        // The lookups binding.flowType[index] in the callbacks rely on the items being added in
        // this order, so each child position matches its tag index.
        categoryTags.forEachIndexed { index, bean ->
            val item = BlobItem(this, index)
            item.text = bean.category_name
            // 未指定三级分类时默认选中全部
            if (intent.hasExtra("third_category")) {
                // If no tag id equals thirdCategory, no tag starts selected.
                if (bean.id == thirdCategory) {
                    checkedIds.add(index)
                    item.select()
                }
            } else {
                if (index == 0) {
                    checkedIds.add(index)
                    item.select()
                }
            }
            item.setOnItemCheckListener(object : BlobItem.OnItemCheckListener {
                // Shows the limit toast once three or more tags are checked, then returns the
                // count to the item.
                override fun selectedCount(): Int {
                    if (checkedIds.size >= 3) {
                        ToastUtils.show("最多可选择3个分类")
                    }
                    return checkedIds.size
                }

                // Picking "全部" deselects every other tag, resets the list to [0] and makes hidden
                // tag views visible again, except fixedView. Entries whose get() returns null are
                // skipped.
                override fun onSelected(index: Int) {
                    if (index == 0) {
                        // 点击全部后，清空其他分类
                        for (checkedIndex in checkedIds) {
                            (binding.flowType[checkedIndex] as BlobItem).deselect()
                        }
                        checkedIds.clear()
                        checkedIds.add(0)
                        (binding.flowType[0] as BlobItem).select()
                        // 选中全部时，恢复被隐藏的分类
                        binding.flowType.apply {
                            selectedPosition = 0
                            hiddenViews.forEach {
                                it.get()?.apply {
                                    if (this != fixedView)
                                        visibility = View.VISIBLE
                                }
                            }
                            hiddenViews.clear()
                            requestLayout()
                        }
                    } else {
                        // Picking a real tag first drops "全部", so the two are never checked
                        // together.
                        if (checkedIds.contains(0)) {
                            checkedIds.clear()
                            (binding.flowType[0] as BlobItem).deselect()
                        }
                        // 选中时，判断当前包含全部。有则先移除。再添加
                        checkedIds.add(index)
                    }
                    // 重构二级分类查询数据
                    rebuildCategoryIds(this@CategoryDetailActivity)
                    // Resetting to 1 makes the response replace the list instead of appending to
                    // it.
                    page = 1
                    loadFilterBook(categoryIdsBuffer.toString(), isEnd, wordCount)
                }

                override fun onDeselected(index: Int) {
                    (binding.flowType[index] as BlobItem).deselect()
                    // On an ArrayList<Int>, remove(index) removes the value index, not the element
                    // at that position.
                    checkedIds.remove(index)
                    // 如果取消的时候，没有选中的为空，则选中全部
                    if (checkedIds.isEmpty()) {
                        // Emptying the selection falls back to "全部", which yields an empty
                        // categoryIds string.
                        checkedIds.add(0)
                        (binding.flowType[0] as BlobItem).select()
                    }
                    // 重构二级分类查询语句
                    rebuildCategoryIds(this@CategoryDetailActivity)
                    page = 1
                    loadFilterBook(categoryIdsBuffer.toString(), isEnd, wordCount)
                }
            })
            // The item's position among flowType's children equals its index.
            binding.flowType.addView(item)
        }
        // 开启标签增删动画
        val flow = binding.flowType
        // The LayoutTransition is created once and kept in itemTransition, so later calls reuse
        // the same instance and its listener.
        flow.transitionEnabled = true
        if (flow.itemTransition == null) {
            flow.itemTransition = LayoutTransition().apply {
                addTransitionListener(TransitionListener(flow))
            }
        }
        flow.layoutTransition = flow.itemTransition
    }

    /** 加载分类过滤列表; a new load cancels one still in flight, whose filters are out of date. */
    fun loadFilterBook(categoryIds: String, isEnd: String, wordCount: String) {
        // The isEnd and wordCount parameters shadow the fields of the same name. The request uses
        // the arguments, while page and both category ids come from fields.
        loadJob?.cancel()
        loadJob = launch(Dispatchers.IO) {
            val result: Result<BaseResponse<CategoryFilterData>> = runCatching {
                getApi().getBookByCategoryFilter(
                    hashMapOf(
                        "firstCategoryId" to "$firstCategory",
                        "secondCategoryId" to "$secondCategory",
                        "categoryIds" to categoryIds,
                        "isEnd" to isEnd,
                        "wordCount" to wordCount,
                        "page" to "$page",
                        "pageSize" to "$pageSize",
                    )
                )
            }
            // A thrown request finishes the footer and says so; a non-200 code is skipped below.
            // Neither changes the list or the page.
            if (result.isFailure) withContext(Dispatchers.Main) {
                // finishLoadMore(false) ends the footer in its failed state.
                binding.refreshLayout.finishLoadMore(false)
                showToast("请求失败，请检查网络")
            }
            result.getOrNull()?.let {
                withContext(Dispatchers.Main) {
                    // The footer is finished for any response, before its code is checked.
                    binding.refreshLayout.finishLoadMore()
                    if (it.code == 200) {
                        // An empty first page swaps the list for the empty view and returns,
                        // leaving page at 1.
                        if (it.data.list.isEmpty() && page == 1) {
                            binding.apply {
                                bookList.visibility = View.GONE
                                emptyView.visibility = View.VISIBLE
                            }
                            return@withContext
                        }
                        // An empty later page changes nothing and leaves page as it is, so the
                        // next load-more asks for the same page again.
                        if (it.data.list.isNotEmpty()) {
                            binding.apply {
                                bookList.visibility = View.VISIBLE
                                emptyView.visibility = View.GONE
                            }
                            bookAdapter.apply {
                                // Page 1 replaces the books and later pages append to them; both
                                // paths redraw the whole adapter.
                                if (page == 1) {
                                    books.clear()
                                    books.addAll(it.data.list)
                                    notifyDataSetChanged()
                                } else {
                                    books.addAll(it.data.list)
                                    notifyDataSetChanged()
                                }
                            }
                            // For example, a first load with page 1 returning 20 books sets page
                            // to 2, which the next load-more requests.
                            page++
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        if (intent.hasExtra("category_data")) {
            // Tags were passed in, so the first page loads at once with every filter empty.
            loadFilterBook("", "", "")  // 加载书籍列表
        } else {
            launch(Dispatchers.IO) {
                fetchCategories(this@CategoryDetailActivity)  // 获取分类data
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Clears the buffer and appends each checked tag's id followed by a comma, in the order
         * the tags were checked.
         */
        fun rebuildCategoryIds(activity: CategoryDetailActivity) {
            activity.categoryIdsBuffer.delete(0, activity.categoryIdsBuffer.length)
            for (checkedIndex in activity.checkedIds) {
                if (checkedIndex == 0) {
                    // Index 0 ("全部") adds nothing, so a selection of only "全部" sends an empty
                    // categoryIds.
                    activity.categoryIdsBuffer.append("")
                } else {
                    activity.categoryIdsBuffer.append(
                        activity.categoryTags[checkedIndex].id
                    ).append(",")
                }
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_category_detail

    override fun initView() {}
}
