package androidx.room.rxjava3

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welveno.novel.bean.DailyTask
import com.welveno.novel.bean.RewardData
import com.welveno.novel.ui.activity.MineGoldActivity
import com.welveno.novel.ui.base.BaseActivity
import com.welveno.novel.ui.fragment.RewardFragment
import com.welveno.novel.ui.main.MainActivity
import reward.TaskVideoListener

/**
 * A daily task's button: a finished task (status 2) is claimed; one to do (status 1) is done: 看小视频赚金币 plays a
 * reward video and reports the task, 兑换虚拟权益 opens 我的金币, and reading goes to the shelf.
 */
class DailyTaskClickListener(private val fragment: RewardFragment, private val signInfo: RewardData) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val task = adapter.data[position] as DailyTask
        when {
            task.status == 2 -> fragment.getNewTaskReward(position, 0, null)
            task.status != 1 -> {}
            task.text == "看小视频赚金币" -> TaskVideoListener(fragment, task.code).let {
                (fragment.requireActivity() as BaseActivity<*>).showRewardVideo(it::onAdComplete, it) { code -> it.onShowFailed(code, null) }
            }
            task.text.contains("兑换虚拟权益") -> fragment.startActivity(Intent(fragment.requireContext(), MineGoldActivity::class.java))
            else -> (fragment.activity as? MainActivity)?.selectTab(0)
        }
    }
}
