/*
 * Adapter for recommended books, showing each one's bookName. Each row's tap is throttled to 2 s
 * and goes to a RecommendClickListener built from this adapter and that book name. keywordListener
 * is a public slot of type OnKeywordClickListener that callers can set on the adapter.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import click.ClickUtils.throttleClick
import com.welveno.novel.bean.BookInfo
import com.welveno.novel.databinding.ItemSearchRecommendBinding
import com.welveno.novel.ui.activity.SearchActivity
import com.czxsxkkykj.xkkykjczxs.R

/**
 * 搜索推荐适配器
 */
class SearchRecommendAdapter(
        context: SearchActivity,
        val recyclerViewItems: ArrayList<BookInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    /**
     * 按下热搜关键词条目后回调
     */
    var keywordListener: OnKeywordClickListener? = null

    override fun getItemCount(): Int {
        return recyclerViewItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recommend = recyclerViewItems[position]
        // Only SearchRecommendHolder is ever created in onCreateViewHolder, so this cast holds for
        // every position.
        holder as SearchRecommendHolder
        val keyword = recommend.bookName
        holder.binding.apply {
            tvBookName.text = keyword
            // The listener is rebuilt on each bind, so a recycled row carries the name of the book
            // it now shows and not the previous one.
            throttleClick(2000L, root, RecommendClickListener(this@SearchRecommendAdapter, keyword))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchRecommendBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_recommend,
                parent,
                false
        )
        return SearchRecommendHolder(binding)
    }

    /**
     * Receives a keyword string; implementers are assigned to keywordListener.
     */
    interface OnKeywordClickListener {
        fun onKeywordClick(keyword: String)
    }

    private inner class SearchRecommendHolder(
            val binding: ItemSearchRecommendBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
