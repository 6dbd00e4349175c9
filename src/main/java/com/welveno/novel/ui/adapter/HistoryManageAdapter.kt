/*
 * Supplies rows for a RecyclerView by inflating the item_hisitory_manage layout through data
 * binding for each holder. The row count is fixed and binding sets nothing, so every row shows the
 * layout exactly as inflated.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welveno.novel.databinding.ItemHisitoryManageBinding
import com.czxsxkkykj.xkkykjczxs.R

class HistoryManageAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // Fixed at 20 and tied to no data, so the list always shows twenty rows.
        return 20
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<ItemHisitoryManageBinding>(
            mInflater,
            R.layout.item_hisitory_manage,
            parent,
            false
        )
        return HistoryManageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }


    inner class HistoryManageHolder(binding: ItemHisitoryManageBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
