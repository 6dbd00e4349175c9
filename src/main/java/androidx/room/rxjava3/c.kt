package androidx.room.rxjava3

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welveno.novel.bean.DailyTask
import com.welveno.novel.bean.RewardData
import com.welveno.novel.ui.fragment.RewardFragment

/** A daily task's button: a finished task (status 2) is claimed. */
class c(private val fragment: RewardFragment, private val signInfo: RewardData) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if ((adapter.data[position] as DailyTask).status == 2) fragment.getNewTaskReward(position, 0, null)
    }
}
