package com.welveno.novel.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.EventDispatcher
import app.shelf.SetReadLikeRequestTask
import app.shelf.SetReadLikeTask
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.bean.BookInfo
import com.welveno.novel.databinding.FragmentBookTabBinding
import com.welveno.novel.databinding.ItemSearchRecommendBinding
import com.welveno.novel.databinding.ItemSettingLikeBinding
import com.welveno.novel.net.api
import com.welveno.novel.ui.adapter.gotoBookDetialActivity
import com.welveno.novel.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserCache
import util.Preferences

/**
 * A book-store page: the server's recommended books for the reading preference ("like_type"). Until one
 * is chosen ([pageType] 0) row 1 asks for it. Pulling down loads the page again.
 */
class BookTabFragment : BaseFragment<FragmentBookTabBinding>() {
    var pageType = if (Preferences.get(0, "like_type") == 0) 0 else 1
    private val adapter = PageAdapter()

    override fun getLayoutId() = R.layout.fragment_book_tab

    fun pageAdapter() = adapter

    override fun initViews() {
        binding.bookTabList.layoutManager = LinearLayoutManager(requireContext())
        binding.bookTabList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(EventDispatcher(this, 1))
    }

    override fun onViewReady() = loadData()

    fun refreshPages() = loadData()

    fun loadData() {
        launch {
            val like = mapOf("readingLike" to "${Preferences.get(0, "like_type")}")
            val books = runCatching { withContext(Dispatchers.IO) { api.getRecommendBook(like).data } }.getOrDefault(emptyList())
            adapter.items.clear()
            adapter.items.addAll(books)
            if (pageType == 0) adapter.items.add(minOf(1, books.size), LIKE)
            adapter.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
        }
    }

    /** 1 male, 2 female: kept on the account when signed in, else here. */
    private fun chooseLike(like: Int) {
        val user = UserCache.getUser(requireContext())
        if (user.token.isNotEmpty()) return launch(Dispatchers.IO) { SetReadLikeRequestTask(like, user, this@BookTabFragment).invoke() }.let {}
        Preferences.put(like, "like_type")
        launch { SetReadLikeTask(this@BookTabFragment).invoke() }
    }

    inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = mutableListOf<Any>()

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = if (items[position] == LIKE) R.layout.item_setting_like else R.layout.item_search_recommend

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false).root
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)) {
                is ItemSettingLikeBinding -> {
                    binding.tvMaleTag.setOnClickListener { chooseLike(1) }
                    binding.tvFemaleTag.setOnClickListener { chooseLike(2) }
                }
                is ItemSearchRecommendBinding -> {
                    val book = items[position] as BookInfo
                    binding.tvBookName.text = book.bookName
                    binding.root.setOnClickListener { it.context.gotoBookDetialActivity(book.id, book.image, book.bookName) }
                }
            }
        }
    }

    private companion object {
        const val LIKE = "like"
    }
}
