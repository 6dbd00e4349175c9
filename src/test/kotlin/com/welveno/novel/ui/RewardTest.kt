/*
 * Robolectric tests of the welfare tab, RewardFragment: daily sign-in, reading-time tiers,
 * new-user and daily tasks, the video task, and exchanging gold for VIP on MineGoldActivity. Each
 * test signs in through Screens and opens tab 2 with welfare(), which waits until the sign
 * description is filled. It then clicks rows and reads views, while LocalServer.users holds the
 * account's gold, sign days and points. Every reward ends in an alert dialog. reward() reads the
 * dialog's message, dismisses it and waits for the page to show fresh values, so the next step
 * never reads stale ones.
 */
package com.welveno.novel.ui

import ad.core.AdSdk
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.czxsxkkykj.xkkykjczxs.R
import com.telrovia.android.mc.repository.localcache.AdLoopPlayCache
import com.welveno.novel.event.ReadProgressEvent
import com.welveno.novel.ui.activity.MineGoldActivity
import com.welveno.novel.ui.fragment.RewardFragment
import com.welveno.novel.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.LocalServer
import user.UserCache
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RewardTest : Screens() {
    @Before
    override fun setUp() = super.setUp()

    @After
    fun close() = tearDown()

    /**
     * A non-empty tvSignDesc is taken as the sign that the page has drawn its first data.
     */
    private fun welfare() = tab<RewardFragment>(2).also { page -> waitFor { page.binding.tvSignDesc.text.isNotEmpty() } }

    /** Closes the reward dialog (which reloads the page) and returns what it said. */
    private fun reward(page: RewardFragment, reloaded: () -> Boolean): String {
        // The dialog appears only after a server call returns, and getLatestAlertDialog can be
        // null until then, hence the null-safe poll.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val text = shadowOf(dialog).message.toString()
        dialog.dismiss()
        // After the dismiss the page reloads. reloaded tells when the new values are on screen.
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
        // The first sign-in gives 10 gold, shown both in the dialog and in the reloaded total, and
        // the account's signDays becomes 1.
        assertEquals("恭喜获得10金币", reward(page) { page.binding.tvGold.text == "10" })
        assertEquals("已签到", page.binding.signItem1.findViewById<TextView>(R.id.tv_seize_gold_des)!!.text)
        assertEquals(1, LocalServer.users[token]!!.signDays)
    }

    @Test
    fun readingTimeMakesTiersAndTheReadingTaskClaimable() {
        signIn()
        val page = welfare()
        // With 30 posted, the first tier's button and daily task row 1 both turn claimable, and
        // the bar shows 74.
        EventBus.getDefault().post(ReadProgressEvent(30))
        waitFor { page.binding.readBtn1.text == "领金币" && button(page.binding.rvDailyTasks, 1).text == "可领取" }
        assertEquals(74, page.binding.progressBar.progress)
        assertEquals("可领取", page.binding.tvToRead.text)

        page.binding.readBtn1.performClick()
        assertEquals("恭喜获得10金币", reward(page) { page.binding.tvGold.text == "10" })
        assertEquals("已领", page.binding.readText1.text)

        button(page.binding.rvDailyTasks, 1).performClick()
        // The task's 100 adds to the tier's 10 claimed above, hence 110.
        assertEquals("恭喜获得100金币", reward(page) { page.binding.tvGold.text == "110" })
        assertEquals("已完成", button(page.binding.rvDailyTasks, 1).text)
    }

    @Test
    fun taskStatesAndSignDaysAsDrawn() {
        val token = signIn()
        // Three sign days ending yesterday, so items 0 to 2 read 已签到 and item 3 offers 第4天.
        LocalServer.users[token]!!.apply { signDays = 3; signedOn = LocalDate.now().minusDays(1) }
        val page = welfare()
        val desc = { i: Int -> page.signItemViews[i].findViewById<TextView>(R.id.tv_seize_gold_des)!!.text }
        assertEquals(listOf("已签到", "已签到", "已签到", "第4天"), (0..3).map(desc))
        // The seventh item's amount is drawn as ?.
        assertEquals("?", page.signItemViews[6].findViewById<TextView>(R.id.tv_seize_gold_num)!!.text)
        // the first new-user task is claimable on the account's first day, the later ones not yet
        waitFor { page.binding.rvNewTasks.findViewHolderForAdapterPosition(2) != null }
        // Row 0 of the new-user tasks reads 可领取 and rows 1 and 2 read 领取. The daily tasks read
        // 去观看, 去阅读 and 去兑换.
        assertEquals(listOf("可领取", "领取", "领取"), (0..2).map { button(page.binding.rvNewTasks, it).text })
        assertEquals(listOf("去观看", "去阅读", "去兑换"), (0..2).map { button(page.binding.rvDailyTasks, it).text })
    }

    @Test
    fun aGuestSeesAnEmptyBarAndTheSignInTip() {
        val page = welfare()
        EventBus.getDefault().post(ReadProgressEvent(45))
        // A guest's reading progress leaves the bar at 0. The sign-in tip shows and the gold reads
        // --.
        assertEquals(0, page.binding.progressBar.progress)
        assertEquals(View.VISIBLE, page.binding.tipLayout.visibility)
        assertEquals("--", page.binding.tvGold.text)
    }

    /** The welfare tab's daily task [row] once the list shows it. */
    private fun task(page: RewardFragment, row: Int): TextView {
        // Rows are bound lazily, so the holder is awaited before its button is read.
        waitFor { page.binding.rvDailyTasks.findViewHolderForAdapterPosition(row) != null }
        return button(page.binding.rvDailyTasks, row)
    }

    @Test
    fun watchingAVideoMakesTheVideoTaskClaimable() {
        signIn()
        // runBlocking lets the SDK finish initialising before the page opens.
        runBlocking { AdSdk.init() }
        AdLoopPlayCache.videoLoopPlay = ""
        val page = welfare()
        task(page, 0).performClick()
        // The house video counts down on the main looper's clock, then grants the reward.
        waitFor(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); task(page, 0).text == "可领取" }
        task(page, 0).performClick()
        assertEquals("恭喜获得50金币", reward(page) { page.binding.tvGold.text == "50" })
        // After the claim, the row offers the video again.
        assertEquals("去观看", task(page, 0).text)
        val name = page.binding.rvDailyTasks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_task_name)!!
        // The task name's counter reads 9/10 after one claimed view.
        assertEquals("看小视频赚金币 (9/10)", name.text)
    }

    @Test
    fun theReadingTaskGoesToTheShelf() {
        signIn()
        val page = welfare()
        task(page, 1).performClick()
        // Row 1 switches MainActivity's pager to item 0, where the shelf is.
        assertEquals(0, (page.requireActivity() as MainActivity).binding.viewPager.currentItem)
    }

    /** 去兑换 opens 我的金币, once its grid lists the combos that gold buys. */
    private fun myGold(page: RewardFragment): MineGoldActivity {
        task(page, 2).performClick()
        val gold = next(page.requireActivity(), MineGoldActivity::class.java)
        // Waiting for row 1 means at least two combos are bound before the screen is returned.
        waitFor { gold.binding.rvExchange.findViewHolderForAdapterPosition(1) != null }
        return gold
    }

    @Test
    fun theExchangeTaskOpensMyGoldWithTheCombosGoldBuys() {
        signIn()
        val gold = myGold(welfare())
        // The grid lists two combos; row 0 is the monthly card at 3000 gold.
        assertEquals(2, gold.vipComboList.size)
        val row = gold.binding.rvExchange.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("月卡会员", row.findViewById<TextView>(R.id.tv_week_vip)!!.text)
        assertEquals("3000金币", row.findViewById<TextView>(R.id.tv_39000)!!.text)
    }

    @Test
    fun exchangingGoldForVipTakesTheGoldOrIsRefused() {
        val token = signIn()
        val page = welfare()
        val gold = myGold(page)
        val exchange = gold.binding.rvExchange.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.exchange_1)!!
        exchange.performClick()
        // With no points the exchange is refused by toast, and the account stays without VIP.
        waitFor { ShadowToast.getTextOfLatestToast() == "金币不足" }
        assertFalse(UserCache.isVip(gold))
        // 3500 points buy the 3000-gold combo, leaving 500 in tvGoldCount.
        LocalServer.users[token]!!.points = 3500
        exchange.performClick()
        waitFor { UserCache.isVip(gold) && gold.binding.tvGoldCount.text == "500" }
        // the exchange also finishes the day's exchange task
        waitFor { task(page, 2).text == "可领取" }
    }
}
