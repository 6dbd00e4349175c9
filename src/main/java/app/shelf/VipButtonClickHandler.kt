/*
 * Click handler that opens the VIP purchase screen from the given fragment whenever invoked,
 * without checking login.
 */
package app.shelf

import android.content.Intent
import android.view.View
import com.welveno.novel.ui.activity.BuyVipActivity
import com.welveno.novel.ui.fragment.MineFragment

class VipButtonClickHandler(private val fragment: MineFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), BuyVipActivity::class.java))
    }
}
