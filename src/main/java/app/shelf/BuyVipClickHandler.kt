/*
 * Click handler that opens the VIP purchase screen from the given fragment on every click, with no
 * login check.
 */
package app.shelf

import android.content.Intent
import android.view.View
import com.welveno.novel.ui.activity.BuyVipActivity
import com.welveno.novel.ui.fragment.MineFragment

class BuyVipClickHandler(private val fragment: MineFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), BuyVipActivity::class.java))
    }
}
