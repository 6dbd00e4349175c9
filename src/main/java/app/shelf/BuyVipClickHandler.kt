package app.shelf

import android.content.Intent
import android.view.View
import com.welveno.novel.ui.activity.BuyVipActivity
import com.welveno.novel.ui.fragment.MineFragment

class BuyVipClickHandler(private val fragment: MineFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val mineFragment = fragment
        // Opens BuyVipActivity without any login check.
        mineFragment.startActivity(Intent(mineFragment.requireContext(), BuyVipActivity::class.java))
    }
}
