package com.welveno.novel.ui

import com.welveno.novel.ui.activity.BuyVipActivity
import com.welveno.novel.ui.fragment.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.LocalServer
import user.UserCache

@RunWith(RobolectricTestRunner::class)
class VipTest : Screens() {
    @Before
    override fun setUp() = super.setUp()

    @After
    fun close() = tearDown()

    @Test
    fun aChosenComboIsOrderedButThePaymentDoesNotComplete() {
        val token = signIn()
        val mine = tab<MineFragment>(2)
        mine.binding.j.performClick()
        val vip = next(mine.requireActivity(), BuyVipActivity::class.java)
        waitFor { vip.vipComboAdapter.data.size == 3 && vip.binding.rvVipCombo.findViewHolderForAdapterPosition(1) != null }
        vip.binding.rvVipCombo.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("季卡 68", vip.binding.tvComboInfo.text)
        vip.binding.rlVip.performClick()
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast())
        vip.binding.llAgree.performClick()
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        vip.binding.rlVip.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        assertEquals(1, LocalServer.users[token]!!.orders.size)
        assertFalse(UserCache.isVip(vip))
    }
}
