/*
 * Click handler that opens the gold screen for a logged-in user and otherwise sends the user to
 * the login chooser with a source tag and code.
 */
package app.shelf

import android.content.Intent
import android.view.View
import com.welveno.novel.ui.activity.ChooseLoginMethodActivity
import com.welveno.novel.ui.activity.MineGoldActivity
import com.welveno.novel.ui.fragment.MineFragment
import user.UserCache

class MineGoldClickHandler(private val fragment: MineFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        if (!UserCache.isLoggedIn(fragment.requireContext())) {
            ChooseLoginMethodActivity.start(fragment.requireContext(), "mine_gold", 2)
        } else {
            fragment.startActivity(Intent(fragment.requireContext(), MineGoldActivity::class.java))
        }
    }
}
