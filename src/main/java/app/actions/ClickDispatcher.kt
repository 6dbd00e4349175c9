/*
 * One click listener class serves many screens. The integer type picks a branch, and that branch
 * casts target to the class it expects, so each type must be paired with a target of that class or
 * the cast throws on click. The branches open pages, close screens, switch the reading mode,
 * toggle report options or send settings to login.
 */
package app.actions

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import user.UserCache.isLoggedIn
import toast.ToastUtils
import com.welveno.novel.ui.activity.AboutUsActivity
import com.welveno.novel.ui.activity.BuyVipActivity
import com.welveno.novel.ui.activity.ChooseLoginMethodActivity
import com.welveno.novel.ui.activity.MineGoldActivity
import com.welveno.novel.ui.activity.PointRecordActivity
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.ui.activity.ReadHistoryActivity
import com.welveno.novel.ui.activity.RecommendedTodayActivity
import com.welveno.novel.ui.activity.ReportActivity
import com.welveno.novel.ui.activity.SettingsActivity
import com.welveno.novel.ui.activity.UserInformationActivity
import com.welveno.novel.ui.base.WebViewActivity
import com.welveno.novel.ui.fragment.MineFragment
import com.telrovia.android.mc.activity.LocalInsertAdActivity
import com.google.gson.internal.Utils
import reader.PageMode
import util.ActivityHelper
import util.Preferences

class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The about page opens in the shared web view screen, which gets the address as
                // the "url" extra.
                val context = target as AboutUsActivity
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", Utils.aboutUsUrl())
                context.startActivity(intent)
            }
            // Type 1 acts like the system back key on the purchase screen.
            1 -> (target as BuyVipActivity).onBackPressed()
            2 -> ActivityHelper.open(target as MineGoldActivity)
            3 -> (target as PointRecordActivity).finish()
            4 -> {
                val activity = target as ReadBookActivity
                // 切换到滚动翻页模式并保存
                if (!view.isSelected) {
                    // Nothing happens when the tapped view is already selected, so repeat taps do
                    // not save the mode again; otherwise the button state, the stored preference
                    // and the live page loader are all updated together.
                    activity.selectPageMode(1)
                    Preferences.put(1, "modeIndex")
                    activity.pageLoader?.setPageMode(PageMode.SCROLL)
                }
            }
            5 -> (target as RecommendedTodayActivity).finish()
            6 -> {
                val activity = target as ReportActivity
                // Each tap toggles selection, and only a newly selected view is stored, so
                // deselecting leaves titleView pointing at the previous view.
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    activity.titleView = view as TextView
                }
            }
            7 -> {
                val context = target as SettingsActivity
                // Logged-in users go to their profile page; anyone else gets a toast and is sent
                // to the login choice screen.
                if (isLoggedIn(context)) {
                    context.startActivity(Intent(context, UserInformationActivity::class.java))
                } else {
                    // 未登录时跳转登录
                    ToastUtils.show("请登录")
                    ChooseLoginMethodActivity.start(context, null, 6)
                }
            }
            8 -> {
                // A fragment is not itself a Context, so the host context is taken from it;
                // requireContext throws if the fragment is not attached.
                val context = (target as MineFragment).requireContext()
                context.startActivity(Intent(context, ReadHistoryActivity::class.java))
            }
            9 -> (target as Dialog).dismiss()
            10 -> (target as LocalInsertAdActivity).finish()
            else -> (target as TextView).performClick()
        }
    }
}
