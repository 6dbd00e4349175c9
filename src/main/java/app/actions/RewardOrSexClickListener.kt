package app.actions

import android.app.Dialog
import android.view.View
import com.welveno.novel.net.api
import com.welveno.novel.ui.activity.UserInformationActivity
import com.welveno.novel.ui.fragment.RewardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserCache
import util.PointsDialog

/**
 * type 4: claims the reading-time reward of the tier of [extra] minutes for the welfare page [target];
 * type 5: the sex dialog's first option (male) for [target], a SexSelector, closing the dialog [extra].
 */
class RewardOrSexClickListener(val type: Int, val target: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            4 -> {
                val fragment = target as RewardFragment
                val map = mapOf("token" to UserCache.getUser(fragment.requireContext()).token, "min" to extra as String)
                fragment.launch {
                    runCatching { withContext(Dispatchers.IO) { api.receiveReadReward(map) } }.onSuccess {
                        if (it.code == 200) PointsDialog.show(fragment.requireActivity(), it.data) { fragment.loadRewardData() }
                        else fragment.showToast(it.msg)
                    }
                }
            }
            5 -> (target as UserInformationActivity.SexSelector).select("男", extra as Dialog)
        }
    }
}
