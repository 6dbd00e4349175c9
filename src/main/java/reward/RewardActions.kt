package reward

import ad.core.AdKeyed
import ad.core.ErrorAwareAdListener
import android.view.View
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welveno.novel.bean.DailyTask
import com.welveno.novel.bean.RewardData
import com.welveno.novel.net.api
import com.welveno.novel.ui.fragment.RewardFragment
import com.welveno.novel.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserCache
import util.PointsDialog

/** Today's sign-in: the server signs the day and the sign-in reward is shown. */
class ClaimAction(private val fragment: RewardFragment, private val signInfo: RewardData) : View.OnClickListener {
    override fun onClick(v: View) {
        val token = UserCache.getUser(fragment.requireContext()).token
        fragment.launch {
            runCatching { withContext(Dispatchers.IO) { api.sign(mapOf("token" to token)) } }.onSuccess {
                if (it.code == 200) {
                    val point = signInfo.pointSignParams.getOrNull(signInfo.signDays)?.point?.toIntOrNull() ?: 0
                    PointsDialog.show(fragment.requireActivity(), point) { fragment.loadRewardData() }
                } else fragment.showToast(it.msg)
            }
        }
    }
}

/** A new-user task's button: a finished task (status 2) is claimed. */
class NewTaskClickListener(private val fragment: RewardFragment, private val signInfo: RewardData) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if ((adapter.data[position] as DailyTask).status == 2) fragment.getNewTaskReward(position, 1, null)
    }
}

/** "可领取" claims the first claimable reading tier; "去阅读" goes to the shelf to read. */
class ReadAction(private val fragment: RewardFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.canGetReward) fragment.readRewardBtn.firstOrNull { it.text == "领金币" }?.performClick()
        else (fragment.activity as? MainActivity)?.selectTab(0)
    }
}

/** A task's reward video: watched to the end, the task [code] is reported done and can be claimed. */
class TaskVideoListener(private val fragment: RewardFragment, private val code: Int) : ErrorAwareAdListener {
    override fun onAdComplete() = fragment.reportDailyTask(code.toString())

    override fun onAdError(code: Int) = if (code == 200) onAdComplete() else fragment.showToast("看完视频才能领取金币")

    override fun onAdLoaded(ad: AdKeyed) {}

    override fun onAdClicked(ad: AdKeyed) {}

    override fun onAdShown(ad: AdKeyed, width: Int, height: Int) {}

    override fun onShowFailed(code: Int, message: String?) = fragment.showToast("视频加载失败，请稍后再试")
}

/** Tells the server that today's reading reached [minutes] (a signed-in user only), then runs [onDone]. */
class ShelfProgressTask(private val fragment: RewardFragment, private val minutes: String, private val onDone: () -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!UserCache.isLoggedIn(fragment.requireContext())) return
        val token = UserCache.getUser(fragment.requireContext()).token
        val response = runCatching {
            withContext(Dispatchers.IO) { api.reportReadTime(mapOf("token" to token, "min" to minutes)) }
        }.getOrNull()
        if (response?.code == 200) onDone()
    }
}
