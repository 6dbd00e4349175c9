/*
 * Drives the recommended page as one RecyclerView whose rows are string markers in
 * PageAdapter.items, each mapped to a layout. loadData fetches banners, then recommended books for
 * the stored preference, keeps the books as JSON, rebuilds the markers and ends any refresh or
 * load-more in progress. Binding reads the latest banners and books each time, so a reload shows
 * through notifyDataSetChanged. Picking a preference goes to the account when a token exists;
 * otherwise it goes into preferences before SetReadLikeTask runs.
 */
package com.welveno.novel.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.coroutines.internal.GsonProvider
import app.actions.EventDispatcher
import app.shelf.SetReadLikeRequestTask
import app.shelf.SetReadLikeTask
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.adapter.GuessLikeAdapter
import com.welveno.novel.bean.BookInfo
import com.welveno.novel.bean.BookStoreBannerData
import com.welveno.novel.bean.GuessLike
import com.welveno.novel.databinding.FragmentBookTabBinding
import com.welveno.novel.databinding.ItemSettingLikeBinding
import com.welveno.novel.databinding.ItemStoreRecommendBinding
import com.welveno.novel.net.api
import com.welveno.novel.ui.activity.RecommendedTodayActivity
import com.welveno.novel.ui.adapter.StoreBannerAdapter
import com.welveno.novel.ui.adapter.gotoBookDetailActivity
import com.welveno.novel.ui.base.BaseFragment
import com.zhpan.bannerview.BaseViewHolder
import footer.LoadMoreFooter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserCache
import util.Preferences

/**
 * The book store's recommended page: the banner, until a reading preference ("like_type") is chosen ([pageType] 0)
 * row 1 asking for it, and 热门精选, the server's recommended books for the preference, which are kept under
 * "tempRecommendData" for RecommendedTodayActivity. Pulling down or up loads the page again.
 */
class BookTabFragment : BaseFragment<FragmentBookTabBinding>() {
    /**
     * Read once when the fragment is built; a preference chosen later changes it only if something
     * assigns it.
     */
    var pageType = if (Preferences.get(0, "like_type") == 0) 0 else 1
    private val adapter = PageAdapter()
    private var banners = listOf<BookStoreBannerData>()
    private var books = listOf<BookInfo>()

    override fun getLayoutId() = R.layout.fragment_book_tab

    fun pageAdapter() = adapter

    override fun initViews() {
        binding.bookTabList.layoutManager = LinearLayoutManager(requireContext())
        binding.bookTabList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(EventDispatcher(this, 1))
        binding.refreshLayout.setRefreshFooter(LoadMoreFooter(requireContext()))
        binding.refreshLayout.setOnLoadMoreListener(EventDispatcher(this, 1))
    }

    override fun onViewReady() = loadData()

    fun refreshPages() = loadData()

    fun loadData() {
        launch {
            // The preference goes as text, so having no choice sends "0".
            val like = mapOf("readingLike" to "${Preferences.get(0, "like_type")}")
            // A failed or thrown request gives an empty list, so the page still builds.
            banners = runCatching { withContext(Dispatchers.IO) { api.getStoreBanner(mapOf()).data } }.getOrDefault(emptyList())
            books = runCatching { withContext(Dispatchers.IO) { api.getRecommendBook(like).data } }.getOrDefault(emptyList())
            // Written even when the fetch failed, replacing earlier kept data with an empty list.
            Preferences.put(GsonProvider.gson.toJson(books), "tempRecommendData")
            adapter.items.clear()
            // With pageType 0 the rows are banner, preference prompt and hot picks; otherwise the
            // prompt is left out.
            adapter.items.addAll(if (pageType == 0) listOf(BANNER, LIKE, HOT) else listOf(BANNER, HOT))
            adapter.notifyDataSetChanged()
            // Both are finished whichever gesture started the load.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    /** 1 male, 2 female: kept on the account when signed in, else here. */
    private fun chooseLike(like: Int) {
        val user = UserCache.getUser(requireContext())
        // The trailing .let {} turns the launched Job into Unit so the early return fits; the
        // local preference is not written on this path.
        if (user.token.isNotEmpty()) return launch(Dispatchers.IO) { SetReadLikeRequestTask(like, user, this@BookTabFragment).invoke() }.let {}
        Preferences.put(like, "like_type")
        launch { SetReadLikeTask(this@BookTabFragment).invoke() }
    }

    inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = mutableListOf<Any>()

        override fun getItemCount() = items.size

        /**
         * View types are layout IDs, which onCreateViewHolder tells apart.
         */
        override fun getItemViewType(position: Int) = when (items[position]) {
            BANNER -> R.layout.item_page_banner
            LIKE -> R.layout.item_setting_like
            else -> R.layout.item_store_recommend
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            if (viewType == R.layout.item_page_banner) ViewPager2(parent.context).apply {
                // Height is two fifths of screen width: a 1080 px wide screen gives a 432 px
                // banner.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels * 2 / 5)
            } else DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false).root
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as? ViewPager2)?.adapter = BannerPages(banners)
            // Only rows inflated through DataBindingUtil have a binding; the banner's ViewPager2
            // has none, so it matches no branch.
            when (val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)) {
                is ItemSettingLikeBinding -> {
                    binding.tvMaleTag.setOnClickListener { chooseLike(1) }
                    binding.tvFemaleTag.setOnClickListener { chooseLike(2) }
                }
                is ItemStoreRecommendBinding -> {
                    binding.root.findViewById<TextView>(R.id.tv_label_name).apply {
                        text = "热门精选"
                        setOnClickListener { toActivity<RecommendedTodayActivity>() }
                    }
                    binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
                    // Built from books at bind time, keeping id, image and name.
                    binding.recyclerView.adapter = GuessLikeAdapter(books.map { GuessLike(it.id, it.image, it.bookName) }.toMutableList())
                }
            }
        }
    }

    /** The banner's pages (item_page_banner), filled by StoreBannerAdapter; a page opens its book. */
    private class BannerPages(private val list: List<BookStoreBannerData>) : RecyclerView.Adapter<BaseViewHolder>() {
        /**
         * One instance serves every page of this banner.
         */
        private val banner = StoreBannerAdapter()

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_page_banner, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = list[position]
            banner.a(holder, item)
            // gotoBookDetailActivity uses only the id; the cover and empty name go unused.
            holder.itemView.setOnClickListener { it.context.gotoBookDetailActivity(item.bookId, item.imgUrl ?: "", "") }
        }
    }

    private companion object {
        /**
         * Markers are compared by equality in getItemViewType.
         */
        const val BANNER = "banner"
        const val LIKE = "like"
        const val HOT = "hot"
    }
}
