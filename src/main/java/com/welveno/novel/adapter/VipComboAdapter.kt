/*
 * Binds VIP combo cards and keeps a single selection. selectItem marks one position as selected,
 * clears every other item and redraws the list. convert turns isSelect into the check mark and
 * into the selected state of the card and its texts.
 */
package com.welveno.novel.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.VipComboBean
import com.czxsxkkykj.xkkykjczxs.R

/**
 * vip套餐
 */
class VipComboAdapter(list: MutableList<VipComboBean>?) :
    BaseQuickAdapter<VipComboBean, BaseViewHolder>(R.layout.item_vip_stage, list) {

    override fun convert(holder: BaseViewHolder, item: VipComboBean) {
        // The recommend badge shows only when is_recommend equals 1.
        holder.setGone(R.id.iv_recommend, item.is_recommend != 1)
        // The check mark is hidden unless the item is selected.
        holder.setGone(R.id.iv_hook, !item.isSelect)
        holder.setText(R.id.tv_combo_name, item.title)
        holder.setText(R.id.tv_combo_price, item.price)
        holder.setText(R.id.tv_time, item.desc)
        // Only the combo titled "包月" gets a struck-through desc; a recycled row loses it again.
        val time = holder.itemView.findViewById<TextView>(R.id.tv_time)
        if (item.title == "包月") {
            time.paintFlags = time.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            time.paintFlags = time.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        // The card and three of its texts share the item's selected state, so their
        // state-dependent drawables change together.
        holder.itemView.findViewById<View>(R.id.cl_vip).isSelected = item.isSelect
        holder.itemView.findViewById<View>(R.id.tv_combo_price).isSelected = item.isSelect
        holder.itemView.findViewById<View>(R.id.tv_unit).isSelected = item.isSelect
        holder.itemView.findViewById<View>(R.id.tv_time).isSelected = item.isSelect
    }

    fun selectItem(position: Int) {
        data.forEach {
            // Each element is looked up with indexOf, which makes this quadratic in the list size.
            // A position outside the list leaves every item unselected.
            it.isSelect = data.indexOf(it) == position
        }
        // The whole list is redrawn, because both the newly selected row and the previously
        // selected one must rebind.
        notifyDataSetChanged()
    }
}
