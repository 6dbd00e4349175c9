/*
 * Fills a RecyclerView with rows inflated from item_hot_tag_content through data binding. The
 * holder keeps no reference to its binding and onBindViewHolder sets nothing, so each row shows
 * the layout as inflated.
 */
package com.welveno.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welveno.novel.databinding.ItemHotTagContentBinding
import com.czxsxkkykj.xkkykjczxs.R

class HotTagContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // Fixed count: the list always reports 20 rows, whatever data exists elsewhere.
        return 20
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view =
            DataBindingUtil.inflate<ItemHotTagContentBinding>(
                mInflater,
                R.layout.item_hot_tag_content,
                parent,
                false
            )
        return HotTagContentHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }


    inner class HotTagContentHolder(binding: ItemHotTagContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
