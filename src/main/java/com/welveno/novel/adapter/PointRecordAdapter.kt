/*
 * Binds point-record rows: the creation time, the remark, and a coin amount whose sign prefix and
 * color depend on point.
 */
package com.welveno.novel.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.PointRecordBean
import com.czxsxkkykj.xkkykjczxs.R

/**
 * 积分记录
 */
class PointRecordAdapter(mutableList: MutableList<PointRecordBean>) :
    BaseQuickAdapter<PointRecordBean, BaseViewHolder>(R.layout.item_point_record, mutableList) {

    override fun convert(holder: BaseViewHolder, item: PointRecordBean) {
        holder.setText(R.id.tv_time, item.create_time)
        holder.setText(R.id.tv_name, item.remark)
        val contentView = holder.itemView.findViewById<TextView>(R.id.tv_gold)
        // Only a strictly positive point gets a "+" and the first color. Zero and negatives get
        // the second color and no added sign, so 5 shows "+5金币", -3 shows "-3金币" and 0 shows
        // "0金币".
        val content = if (item.point > 0) {
            contentView.setTextColor(Color.parseColor("#ff28c445"))
            "+${item.point}金币"
        } else {
            contentView.setTextColor(Color.parseColor("#FF0000"))
            "${item.point}金币"
        }
        contentView.text = content
    }
}
