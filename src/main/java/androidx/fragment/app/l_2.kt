package androidx.fragment.app

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welveno.novel.ui.activity.BuyVipActivity

/** type 2: a tapped VIP combo becomes the chosen one. */
class l_2(val target: Any, val type: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            2 -> (target as BuyVipActivity).run {
                val combo = vipComboList[position]
                vipComboAdapter.selectItem(position)
                binding.tvComboInfo.text = "${combo.title} ${combo.price}"
                selectCombo(combo.id, combo.fake_price)
            }
        }
    }
}
