/*
 * Routes list taps for two screens by type: VIP combo items on BuyVipActivity and bookmark
 * children on ReadBookActivity. target is cast to the screen that the type implies, so a type
 * paired with the other screen fails with a ClassCastException.
 */
package androidx.fragment.app

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.view.GravityCompat
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.welveno.novel.ui.activity.BuyVipActivity
import com.welveno.novel.ui.activity.ReadBookActivity

/** type 2: a tapped VIP combo becomes the chosen one. type 5: a tapped bookmark opens its chapter at its page. */
class ItemClickDispatcher(val target: Any, val type: Int) : OnItemClickListener, GroupedRecyclerViewAdapter.OnChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            2 -> (target as BuyVipActivity).run {
                // position indexes vipComboList, so the list must be in the adapter's order.
                val combo = vipComboList[position]
                vipComboAdapter.selectItem(position)
                binding.tvComboInfo.text = "${combo.title} ${combo.price}"
                selectCombo(combo.id, combo.fake_price)
            }
        }
    }

    override fun onChildClick(adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        if (type == 5) (target as ReadBookActivity).run {
            // groupPosition picks the group in dataList, and childPosition picks the bookmark in
            // that group.
            val mark = bookMarkAdapter.dataList[groupPosition].children[childPosition]
            // With no pageLoader yet nothing jumps, but the drawer still closes.
            pageLoader?.skipToChapter(mark.chapterPos, mark.page)
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }
}
