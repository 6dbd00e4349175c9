/*
 * Fills a RecyclerView with rows inflated from item_recommend_content through data binding.
 * Binding sets nothing and the holder drops its binding, so each row shows the layout as inflated.
 */
package com.welveno.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welveno.novel.databinding.ItemRecommendContentBinding
import com.czxsxkkykj.xkkykjczxs.R

class RecommendContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // Fixed count: the list always reports six rows, tied to no data.
        return 6
    }

    /**
     * Each call inflates a fresh binding that is not attached to the parent; RecyclerView attaches
     * the root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view =
            DataBindingUtil.inflate<ItemRecommendContentBinding>(
                mInflater,
                R.layout.item_recommend_content,
                parent,
                false
            )
        return RecommendContentHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }


    inner class RecommendContentHolder(binding: ItemRecommendContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
