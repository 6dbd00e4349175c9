/*
 * On click, opens the login method chooser only when the user is not logged in; a logged-in user's
 * click does nothing.
 */
package app.shelf

import android.view.View
import com.welveno.novel.ui.activity.ChooseLoginMethodActivity
import com.welveno.novel.ui.fragment.MineFragment
import user.UserCache

class LoginGateClickHandler(private val fragment: MineFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        if (!UserCache.isLoggedIn(fragment.requireContext())) {
            ChooseLoginMethodActivity.start(fragment.requireContext(), null, 6)
        }
    }
}
