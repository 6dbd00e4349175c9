/*
 * Binds coin-exchange VIP combos: the title with 会员 appended, the description, the exchange price
 * in 金币, and fake_price shown as a struck-through 原价 line.
 */
package com.welveno.novel.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.VipComboBean
import com.czxsxkkykj.xkkykjczxs.R

/**
 * 金币兑换
 */
class ExchangeVipAdapter(mutableList: MutableList<VipComboBean>) :
    BaseQuickAdapter<VipComboBean, BaseViewHolder>(R.layout.item_exchange_vip, mutableList) {

    override fun convert(holder: BaseViewHolder, item: VipComboBean) {
        holder.setText(R.id.tv_week_vip, item.title + "会员")
        holder.setText(R.id.tv_discount, item.desc)
        // exchange_points is joined to the 金币 suffix as text, so a value of "39000" shows as
        // "39000金币".
        holder.setText(R.id.tv_39000, item.exchange_points + "金币")
        holder.setText(R.id.tv_price_7, "原价：￥" + item.fake_price)
        // The original price is struck through; the paint keeps its other flags.
        holder.itemView.findViewById<TextView>(R.id.tv_price_7).paint.apply {
            // Every row adds the flag, so a recycled holder needs no reset.
            flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
