/*
 * Binds daily-task rows, and for tasks flagged startDownCount it starts a countdown shown on the
 * row's state button. Each bind sets the name, tips, reward and button text, then restyles the
 * button by status. The timer is bound to the fragment's view lifecycle. Its tick listener gets
 * the button and this adapter, and its finish listener also gets the name view and the item's
 * index. The button's tag records that a timer has already been started for that view.
 */
package com.welveno.novel.adapter

import app.util.CommonUtils
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.allen.library.shape.ShapeButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.DailyTask
import com.welveno.novel.ui.fragment.RewardFragment
import com.czxsxkkykj.xkkykjczxs.R
import h4.CountdownBlock
import h4.CountdownTimer
import h4.LifecycleBindingObserver
import h4.LifecycleBinding
import o3.CountdownTickListener
import o3.ItemCountdownListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 每日任务适配器
 */
class TaskAdapter<T : DailyTask>(mutableList: ArrayList<T>, val fragment: RewardFragment) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_task, mutableList) {
    override fun convert(holder: BaseViewHolder, item: T) {
        // Only the task whose text is exactly 看小视频赚金币 gets a progress suffix out of a fixed 10, so
        // surplus 3 gives "看小视频赚金币 (3/10)".
        if (item.text == "看小视频赚金币") {
            holder.setText(R.id.tv_task_name, item.text + " (" + item.surplus + "/" + "10)")
        } else {
            holder.setText(R.id.tv_task_name, item.text)
        }
        holder.setText(R.id.tv_task_tips, item.desc)
        holder.setText(R.id.tv_reward_gold, item.point + "金币")
        val square = holder.itemView.findViewById<ShapeButton>(R.id.btn_state)
        val tvName = holder.itemView.findViewById<TextView>(R.id.tv_task_name)
        // point is compared as a string. "0" hides the reward row; any other shows it again.
        if (item.point == "0") {
            holder.itemView.findViewById<View>(R.id.ll_reward).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.ll_reward).visibility = View.VISIBLE
        }
        square.text = item.button
        if (item.startDownCount) {
            // The tag lives on the button view, not on the item, so the check is made per button
            // and a rebound button skips setup.
            if (square.tag == null) {
                // indexOf returns the first equal element. The index is taken once, when the timer
                // starts, and is not updated if the list changes later.
                val index = data.indexOf(item)
                // 倒计时，随 Fragment 视图 ON_DESTROY 停止
                val timer = CountdownTimer(0L, TimeUnit.SECONDS, 5L)
                // The fragment itself is the observer's owner, so the observation lasts until the
                // fragment is destroyed and sees each view lifecycle owner that is posted.
                fragment.viewLifecycleOwnerLiveData.observe(
                    fragment,
                    LifecycleBindingObserver(LifecycleBinding(Lifecycle.Event.ON_DESTROY, timer))
                )
                timer.tickListeners.add(CountdownTickListener(square, this))
                timer.finishListeners.add(ItemCountdownListener(tvName, this, index, square))
                // Setup runs only when state is not already 1: it marks the timer as running,
                // resets count to start, stores a main-thread scope on the timer and launches a
                // CountdownBlock with a zero-millisecond delay.
                if (timer.state != 1) {
                    timer.state = 1
                    timer.count = timer.start
                    val delayMillis = timer.unit.toMillis(0L)
                    val scope = CoroutineScope(Dispatchers.Main)
                    timer.scope = scope
                    scope.launch(block = CountdownBlock(timer, delayMillis, null))
                }
                // The tag is set after the timer starts, so later binds of this button skip the
                // whole block.
                square.tag = "load"
            }
        }
        // Every branch applies an 18 dp corner radius converted to pixels. Status 2 overwrites the
        // text with 可领取, and any value other than 1 or 2 overwrites it with 已完成, so only status 1
        // keeps item.button.
        when (item.status) {
            1 -> {
                square.shapeBuilder?.setShapeSolidColor(Color.parseColor("#e37837"))
                square.shapeBuilder?.setShapeCornersRadius(CommonUtils.dpToPx(18, holder.itemView.context).toFloat())
                square.shapeBuilder?.into(square)
                square.setTextColor(Color.parseColor("#000000"))
            }

            2 -> {
                square.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FEFCD4"))
                square.shapeBuilder?.setShapeCornersRadius(CommonUtils.dpToPx(18, holder.itemView.context).toFloat())
                square.shapeBuilder?.into(square)
                square.setTextColor(Color.parseColor("#FF5C14"))
                square.text = "可领取"
            }

            else -> {
                square.shapeBuilder?.setShapeSolidColor(Color.parseColor("#D0D8DA"))
                square.shapeBuilder?.setShapeCornersRadius(CommonUtils.dpToPx(18, holder.itemView.context).toFloat())
                square.shapeBuilder?.into(square)
                square.setTextColor(Color.parseColor("#FFFFFF"))
                square.text = "已完成"
            }
        }
    }
}
