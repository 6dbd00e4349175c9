/*
 * Binds payment-method rows from PayWayBean: the name text, the icon resource, and a selector
 * whose selected state follows status.
 */
package com.welveno.novel.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.PayWayBean
import com.czxsxkkykj.xkkykjczxs.R

/**
 * 支付方式
 */
class PayWayAdapter(list: MutableList<PayWayBean>?) :
    BaseQuickAdapter<PayWayBean, BaseViewHolder>(R.layout.item_pay_way, list) {

    override fun convert(holder: BaseViewHolder, item: PayWayBean) {
        holder.setText(R.id.tv_pay_way, item.name)
        holder.setImageResource(R.id.iv_pay_way, item.icon)
        // Selection is set from status on every bind, so a recycled row never keeps another row's
        // selected state.
        holder.itemView.findViewById<View>(R.id.iv_selector).isSelected = item.status
    }

}
