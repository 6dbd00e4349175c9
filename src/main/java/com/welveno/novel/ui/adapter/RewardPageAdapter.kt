/*
 * Turns a list of gift lists into pages, each a four-column grid run by its own RewardItemAdapter
 * with the page holder as its listener. Selection and quantity live in that item adapter. The
 * holder turns taps into EventBus posts: a RefreshItemsEvent naming the tapped page, and a
 * RewardAmountEvent with the gift, count and total.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.novel.bean.GiftItem
import com.welveno.novel.databinding.ItemRewardPageBinding
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.event.RefreshItemsEvent
import com.welveno.novel.event.RewardAmountEvent
import org.greenrobot.eventbus.EventBus

class RewardPageAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val pages = arrayListOf<List<GiftItem>>()
    /**
     * The index of a page whose selection is reset on its next bind; -1 matches no page.
     */
    var selectedPage = -1
    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<ItemRewardPageBinding>(
            mInflater,
            R.layout.item_reward_page, parent, false
        )
        return RewardPageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RewardPageHolder).apply {
            // Rebinding copies this page's gifts into the reused item adapter and stamps it with
            // the page index, so a recycled holder shows the new page.
            val list = pages[position]
            itemAdapter.run {
                pageIndex = position
                items.run {
                    this.clear()
                    this.addAll(list)
                }
                notifyDataSetChanged()
            }
            // For the page equal to selectedPage, the selection is cleared and the quantity set
            // back to 1 after the refill.
            if (selectedPage == position) {
                itemAdapter.run {
                    selectedIndex = -1
                    quantity = 1
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Its grid's listener: a tap selects a gift (the other page drops its selection), +/- step the
     * selected gift's quantity, and each change reaches the reader as a RewardAmountEvent.
     */
    inner class RewardPageHolder(val binding: ItemRewardPageBinding) :
        RecyclerView.ViewHolder(binding.root), RewardItemAdapter.RewardListener {
        /**
         * One item adapter per holder, reused across every page this holder is bound to.
         */
        val itemAdapter = RewardItemAdapter(this)
        init {
            val gridManager by lazy {
                GridLayoutManager(context, 4).apply {
                    orientation = GridLayoutManager.VERTICAL
                }
            }
            binding.rvGoods.run {
                layoutManager = gridManager
                adapter = itemAdapter
            }
        }

        override fun onRewardItemSelected(pageIndex: Int, position: Int, item: GiftItem) {
            // Selecting always restarts the count at 1, even when the already selected gift is
            // tapped.
            itemAdapter.selectedIndex = position
            itemAdapter.quantity = 1
            itemAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(RefreshItemsEvent(pageIndex))
            postAmount(item)
        }

        override fun onRewardItemIncrease(pageIndex: Int, position: Int, item: GiftItem) {
            // Plus on an unselected gift selects it at quantity 1 instead of counting up.
            if (position != itemAdapter.selectedIndex) return onRewardItemSelected(pageIndex, position, item)
            itemAdapter.quantity++
            postAmount(item)
        }

        override fun onRewardItemDecrease(pageIndex: Int, position: Int, item: GiftItem) {
            // Quantity never drops below 1, and minus on an unselected gift is ignored; neither
            // step notifies the grid.
            if (position != itemAdapter.selectedIndex || itemAdapter.quantity == 1) return
            itemAdapter.quantity--
            postAmount(item)
        }

        /** The amount is in gold for a gold gift, else in whole yuan. */
        private fun postAmount(item: GiftItem) {
            val num = itemAdapter.quantity
            // For example, 50 points ×3 posts 150, and a price of 9.9 ×2 gives 19.8, which toInt
            // truncates to 19.
            val amount = if (item.is_point == 1) item.points * num else (item.price.toDouble() * num).toInt()
            EventBus.getDefault().post(RewardAmountEvent(item.id, "${item.name} x$num", num, amount, item.is_point))
        }
    }
}
