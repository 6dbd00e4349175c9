/*
 * Lists saved search keywords as tappable rows and hands the tapped keyword to a
 * SearchHistoryListener. The keyword list is held by reference, so the owner changes it and
 * notifies the adapter to refresh.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welveno.novel.databinding.ItemSearchHistoryBinding
import com.welveno.novel.ui.activity.SearchActivity
import com.czxsxkkykj.xkkykjczxs.R
import click.ClickUtils

class SearchHistoryAdapter(
    context: SearchActivity,
    private val keywords: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored only as a plain Context; the SearchActivity type just restricts callers.
     */
    val context: Context = context
    /**
     * The owner sets this after construction; while it is null, taps are ignored.
     */
    var listener: SearchHistoryListener? = null
    override fun getItemCount(): Int = keywords.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view =
            DataBindingUtil.inflate<ItemSearchHistoryBinding>(
                mInflater,
                R.layout.item_search_history,
                parent,
                false
            )
        return SearchHistoryHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchHistoryHolder).apply {
            val keyword = keywords[position]
            binding.run {
                tvKeyword.text = keyword
            }
            // Taps within 2000 ms of the previous one are ignored, and the keyword passed on is
            // the one captured when the row was bound.
            ClickUtils.throttleClick(2000L, itemView) { listener?.onKeywordClick(keyword) }
        }
    }

    inner class SearchHistoryHolder(val binding: ItemSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface SearchHistoryListener {
        fun onKeywordClick(key: String)
    }
}
