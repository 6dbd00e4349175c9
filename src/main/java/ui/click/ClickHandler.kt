/*
 * Routes one click listener to several actions chosen by kind. Target and payload are cast to the
 * types that kind expects, so a mismatched type throws ClassCastException. Kind 0 forwards the
 * payload to a callback, kind 1 advances the reader a chapter, and kind 2 records a like-type
 * choice.
 */
package ui.click

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.welveno.android.extrainfo.ExtraInfoLayout
import com.welveno.novel.databinding.ActivityReadBookBinding
import com.welveno.novel.event.ChangeReadPerfEvent
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.ui.main.MainActivity
import com.ralteto.booklib.bean.TxtPage
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import util.Preferences
import x3.setSex
import toast.ToastUtils
import user.UserCache

class ClickHandler(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (ExtraInfoLayout.ExtraInfo) -> Unit
                action(payload as ExtraInfoLayout.ExtraInfo)
            }
            1 -> {
                val activity    = target as ReadBookActivity
                val binding     = payload as ActivityReadBookBinding
                // Runs only when a next chapter exists. For example, chapterPos 3 of 5 passes (4 <
                // 5), and the page becomes page 0 of the new chapter, or an empty TxtPage if
                // nextChapter returns false. At chapterPos 4, nothing changes.
                activity.pageLoader
                    ?.takeIf { it.chapterPos + 1 < it.chapterList.size }
                    ?.apply { currentPage = if (nextChapter()) getPage(0) else TxtPage() }
                    ?.also { it.pageView.refreshPage(false) }
                // The seek bar is synced to the chapter position in every case, or to 0 without a
                // page loader.
                val position = activity.pageLoader?.chapterPos ?: 0
                binding.seekBar.setProgress(position)
            }
            2 -> {
                val activity = target as Activity
                val dialog   = payload as Dialog
                Preferences.put(1, "like_type")
                // The handler requires a MainActivity, whose coroutine scope runs setSex.
                val mainActivity = activity as MainActivity
                // Logged-in users get setSex in a coroutine; others get the like type saved
                // locally and the dialog dismissed at once.
                if (UserCache.isLoggedIn(activity)) {
                    mainActivity.launch { setSex(activity, 1, dialog) }
                } else {
                    UserCache.saveLikeType(1)
                    ToastUtils.show("设置成功")
                    dialog.dismiss()
                }
                // These run in both branches, possibly before the coroutine finishes.
                Preferences.put(true, "selectSex")
                EventBus.getDefault().post(ChangeReadPerfEvent())
            }
            else -> {
                target as BaseBannerAdapter<*>
                val holder = payload as BaseViewHolder
                holder.adapterPosition
            }
        }
    }

}
