package com.welveno.novel.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.event.ReadProgressEvent
import com.welveno.novel.ui.fragment.RewardFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.LocalServer
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RewardTest : Screens() {
    @Before
    override fun setUp() = super.setUp()

    @After
    fun close() = tearDown()

    private fun welfare() = tab<RewardFragment>(2).also { page -> waitFor { page.binding.tvSignDesc.text.isNotEmpty() } }

    /** Closes the reward dialog (which reloads the page) and returns what it said. */
    private fun reward(page: RewardFragment, reloaded: () -> Boolean): String {
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val text = shadowOf(dialog).message.toString()
        dialog.dismiss()
        waitFor(done = reloaded)
        return text
    }

    private fun button(list: RecyclerView, row: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.btn_state)!!

    @Test
    fun signInForTheDay() {
        val token = signIn()
        val page = welfare()
        page.binding.signItem1.performClick()
        assertEquals("恭喜获得10金币", reward(page) { page.binding.tvGold.text == "10" })
        assertEquals("已签到", page.binding.signItem1.findViewById<TextView>(R.id.tv_seize_gold_des)!!.text)
        assertEquals(1, LocalServer.users[token]!!.signDays)
    }

    @Test
    fun readingTimeMakesTiersAndTheReadingTaskClaimable() {
        signIn()
        val page = welfare()
        EventBus.getDefault().post(ReadProgressEvent(30))
        waitFor { page.binding.readBtn1.text == "领金币" && button(page.binding.rvDailyTasks, 1).text == "可领取" }
        assertEquals(74, page.binding.progressBar.progress)
        assertEquals("可领取", page.binding.tvToRead.text)

        page.binding.readBtn1.performClick()
        assertEquals("恭喜获得10金币", reward(page) { page.binding.tvGold.text == "10" })
        assertEquals("已领", page.binding.readText1.text)

        button(page.binding.rvDailyTasks, 1).performClick()
        assertEquals("恭喜获得100金币", reward(page) { page.binding.tvGold.text == "110" })
        assertEquals("已完成", button(page.binding.rvDailyTasks, 1).text)
    }

    @Test
    fun taskStatesAndSignDaysAsDrawn() {
        val token = signIn()
        LocalServer.users[token]!!.apply { signDays = 3; signedOn = LocalDate.now().minusDays(1) }
        val page = welfare()
        val desc = { i: Int -> page.signItemViews[i].findViewById<TextView>(R.id.tv_seize_gold_des)!!.text }
        assertEquals(listOf("已签到", "已签到", "已签到", "第4天"), (0..3).map(desc))
        assertEquals("?", page.signItemViews[6].findViewById<TextView>(R.id.tv_seize_gold_num)!!.text)
        // the first new-user task is claimable on the account's first day, the later ones not yet
        waitFor { page.binding.rvNewTasks.findViewHolderForAdapterPosition(2) != null }
        assertEquals(listOf("可领取", "领取", "领取"), (0..2).map { button(page.binding.rvNewTasks, it).text })
        assertEquals(listOf("去观看", "去阅读", "去兑换"), (0..2).map { button(page.binding.rvDailyTasks, it).text })
    }

    @Test
    fun aGuestSeesAnEmptyBarAndTheSignInTip() {
        val page = welfare()
        EventBus.getDefault().post(ReadProgressEvent(45))
        assertEquals(0, page.binding.progressBar.progress)
        assertEquals(View.VISIBLE, page.binding.tipLayout.visibility)
        assertEquals("--", page.binding.tvGold.text)
    }
}
