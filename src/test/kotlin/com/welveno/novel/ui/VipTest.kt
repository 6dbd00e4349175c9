/*
 * Exercises the VIP purchase, gold wallet, Mine H5 entry and single-book ad-free screens through
 * the Screens harness, mostly as a user signed in by signIn. The token it returns keys that user's
 * record in LocalServer.users, which lets a test check server-side orders. Two tests confirm that
 * neither an unfinished payment nor a posted payment event on its own makes UserCache report the
 * user as VIP.
 */
package com.welveno.novel.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.event.WeChatAuthEvent
import com.welveno.novel.net.api
import com.welveno.novel.ui.activity.BuyVipActivity
import com.welveno.novel.ui.activity.MineGoldActivity
import com.welveno.novel.ui.activity.NoAdSingleNovelActivity
import com.welveno.novel.ui.activity.PointRecordActivity
import com.welveno.novel.ui.activity.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import com.welveno.novel.ui.fragment.MineFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import server.LocalServer
import user.UserCache
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipTest : Screens() {
    @Before
    override fun setUp() = super.setUp()

    @After
    fun close() = tearDown()

    @Test
    fun aChosenComboIsOrderedButThePaymentDoesNotComplete() {
        val token = signIn()
        val mine = tab<MineFragment>(3)
        mine.binding.tvGetVip.performClick()
        val vip = next(mine.requireActivity(), BuyVipActivity::class.java)
        // Waits for all three combos and for position 1 to have a bound holder, since the next
        // line clicks that holder.
        waitFor { vip.vipComboAdapter.data.size == 3 && vip.binding.rvVipCombo.findViewHolderForAdapterPosition(1) != null }
        vip.binding.rvVipCombo.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("季卡 68", vip.binding.tvComboInfo.text)
        vip.binding.rlVip.performClick()
        // Without the agreement ticked, tapping rlVip only shows this toast.
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast())
        vip.binding.llAgree.performClick()
        // The second tap on rlVip comes two seconds of clock time after the first; the test then
        // expects the payment toast.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        vip.binding.rlVip.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        // The order is still recorded on the server even though the payment never completes.
        assertEquals(1, LocalServer.users[token]!!.orders.size)
        assertFalse(UserCache.isVip(vip))
    }

    @Test
    fun myGoldShowsTheWalletAndItsDetail() {
        val token = signIn()
        // Signs in through the API directly so the wallet has exactly 10 gold and one record
        // before the screen opens.
        runBlocking { api.sign(mapOf("token" to token)) }
        val vip = open(BuyVipActivity::class.java)
        vip.binding.ivActivity.performClick()
        val gold = next(vip, MineGoldActivity::class.java)
        waitFor { gold.binding.tvGoldCount.text == "10" }
        assertEquals("10", gold.binding.tvSumPoints.text)
        // The right-hand text of the title bar opens the point record screen, whose first row is
        // expected to be that +10 sign reward.
        gold.binding.titleBar.findViewById<View>(R.id.tv_right)!!.performClick()
        val detail = next(gold, PointRecordActivity::class.java)
        waitFor { detail.binding.rcvRecord.findViewHolderForAdapterPosition(0) != null }
        val row = detail.binding.rcvRecord.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("+10金币", row.findViewById<TextView>(R.id.tv_gold)!!.text)
    }

    @Test
    fun mineH5EntriesOpenTheirPageWithTitle() {
        signIn()
        val mine = tab<MineFragment>(3)
        mine.binding.tvFeedback.performClick()
        // The test expects the WebActivity opened from tvFeedback to carry the title 用户等级.
        assertEquals("用户等级", next(mine.requireActivity(), WebActivity::class.java).titleView.text)
    }

    @Test
    fun singleBookAdFreeBenefitNamesTheBookAndCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NoAdSingleNovelActivity::class.java)
            .putExtra("bookName", "青云剑歌").putExtra("bookAuthor", "云中客")
        val screen = open(NoAdSingleNovelActivity::class.java, intent)
        // The screen wraps the bookName extra in 《》 and prefixes the bookAuthor extra with 作者: .
        assertEquals("《青云剑歌》", screen.binding.tvBookName.text)
        assertEquals("作者: 云中客", screen.binding.tvAuthor.text)
        screen.binding.tvBuyBook.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPaidReportStillLeavesVipToTheServer() {
        signIn()
        val vip = open(BuyVipActivity::class.java)
        // Posting WeChatAuthEvent(3) on the default EventBus shows the success layout at once,
        // with no server call.
        EventBus.getDefault().post(WeChatAuthEvent(3))
        assertEquals(View.VISIBLE, vip.binding.layoutPaySuccess.visibility)
        // A back press is not allowed to finish the screen while the success layout is up.
        vip.onBackPressed()
        assertFalse(vip.isFinishing)
        // The screen later finishes by itself; the wait allows up to 10000, twice the default of
        // the other waits.
        waitFor(10_000) { vip.isFinishing }
        // VIP status is still false afterwards, since only the server can grant it.
        assertFalse(UserCache.isVip(vip))
    }
}
