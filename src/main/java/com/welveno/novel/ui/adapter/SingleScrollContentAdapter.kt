/*
 * Shows ten identical rows of item_single_scroll_content with nothing bound, so the list ignores
 * any data and every row looks the same.
 */
package com.welveno.novel.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welveno.novel.databinding.ItemSingleScrollContentBinding
import com.czxsxkkykj.xkkykjczxs.R

class SingleScrollContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The count is fixed at 10; there is no backing list to change it.
        return 10
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the cast happens here; the row shows whatever the layout inflates with.
        holder as SingleScrollContentHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSingleScrollContentBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_single_scroll_content,
                parent,
                false
        )
        return SingleScrollContentHolder(binding)
    }

    private inner class SingleScrollContentHolder(
            binding: ItemSingleScrollContentBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
