/*
 * Shows one page of gifts as selectable grid cells and forwards taps to a RewardListener.
 * Selection logic lives in the listener, which sets selectedIndex and quantity and then notifies.
 * Binding only reflects that state, and pageIndex rides along with each callback.
 */
package com.welveno.novel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welveno.novel.bean.GiftItem
import com.welveno.novel.databinding.ItemRewardGoodsBinding
import com.czxsxkkykj.xkkykjczxs.R
import image.load as loadImage
import click.ClickUtils

/**
 * JvmOverloads adds a no-argument constructor for Java; with no listener, taps have no effect.
 */
class RewardItemAdapter @JvmOverloads constructor(
    private val listener: RewardListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<GiftItem>()
    /**
     * -1 marks no selected cell; the listener sets it.
     */
    var selectedIndex = -1
    /**
     * The count for the selected gift; only the listener reads or changes it.
     */
    var quantity = 1
    /**
     * -1 until the page adapter assigns the page's index on bind.
     */
    var pageIndex = -1
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<ItemRewardGoodsBinding>(
            mInflater,
            R.layout.item_reward_goods, parent, false
        )
        return RewardItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RewardItemHolder).apply {
            val item = items[position]
            binding.run {
                ivGoods.loadImage(item.icon)
                tvName.text = item.name
                // An is_point of 1 prices the gift in gold points, otherwise in money from price;
                // both price labels carry the same text.
                if (item.is_point == 1) {
                    tvPrice.text = "${item.points}金币"
                    tvSelectedPrice.text = "${item.points}金币"
                } else {
                    tvPrice.text = "￥${item.price}"
                    tvSelectedPrice.text = "￥${item.price}"
                }
                // The selected cell swaps its name for the price label and shows the selection
                // overlay.
                if (selectedIndex == position) {
                    viewSelected.visibility = View.VISIBLE
                    tvName.visibility = View.INVISIBLE
                    tvSelectedPrice.visibility = View.VISIBLE
                } else {
                    viewSelected.visibility = View.INVISIBLE
                    tvName.visibility = View.VISIBLE
                    tvSelectedPrice.visibility = View.INVISIBLE
                }
            }
            ClickUtils.throttleClick(2000L, itemView) {
                listener?.onRewardItemSelected(pageIndex, position, item)
            }
            // The +/- buttons report adapterPosition, the holder's current position, rather than
            // the bind-time one, and pending bindings are flushed to the views first.
            ClickUtils.throttleClick(500L, binding.ivDecrease) {
                binding.executePendingBindings()
                listener?.onRewardItemDecrease(pageIndex, adapterPosition, item)
            }
            ClickUtils.throttleClick(500L, binding.ivIncrease) {
                binding.executePendingBindings()
                listener?.onRewardItemIncrease(pageIndex, adapterPosition, item)
            }
        }
    }

    inner class RewardItemHolder(val binding: ItemRewardGoodsBinding) :
        RecyclerView.ViewHolder(binding.root)


    interface RewardListener {
        fun onRewardItemIncrease(pageIndex: Int, position: Int, item: GiftItem)
        fun onRewardItemDecrease(pageIndex: Int, position: Int, item: GiftItem)
        fun onRewardItemSelected(pageIndex: Int, position: Int, item: GiftItem)
    }
}
