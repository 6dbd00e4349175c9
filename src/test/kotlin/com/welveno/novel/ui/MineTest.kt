/*
 * Robolectric tests of the mine tab and the login, account, settings, feedback, help and
 * cancellation screens reached from it. The class extends Screens: its setUp points the app at the
 * local server and signs out, and its tearDown destroys every activity built through open, next or
 * tab. A flow moves on by clicking a view and calling next, which asserts the class of the intent
 * the previous screen started and builds that activity from it. Results that depend on the server
 * are awaited with waitFor, which idles the main looper while the server answers on other threads.
 * Checks read both the views and LocalServer.users, so each flow is confirmed on screen and on the
 * account.
 */
package com.welveno.novel.ui

import android.view.View
import android.widget.TextView
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.event.BindWechatEvent
import com.welveno.novel.ui.activity.AboutUsActivity
import com.welveno.novel.ui.activity.BaseInformationActivity
import com.welveno.novel.ui.activity.BindMobilePhoneActivity
import com.welveno.novel.ui.activity.ChooseLoginMethodActivity
import com.welveno.novel.ui.activity.ClearCacheActivity
import com.welveno.novel.ui.activity.FeedBackActivity
import com.welveno.novel.ui.activity.HelpAndFeedBackActivity
import com.welveno.novel.ui.activity.HistoryManageActivity
import com.welveno.novel.ui.activity.LogoutActivity
import com.welveno.novel.ui.activity.MineGoldActivity
import com.welveno.novel.ui.activity.NoAdSingleNovelActivity
import com.welveno.novel.ui.activity.PointRecordActivity
import com.welveno.novel.ui.activity.ReadHistoryActivity
import com.welveno.novel.ui.activity.RecommendedTodayActivity
import com.welveno.novel.ui.activity.SettingsActivity
import com.welveno.novel.ui.activity.UserInformationActivity
import com.welveno.novel.ui.activity.VerityCodeActivity
import com.welveno.novel.ui.base.WebViewActivity
import com.welveno.novel.ui.fragment.MineFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.LocalServer
import user.UserCache
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineTest : Screens() {
    @Before
    override fun setUp() = super.setUp()

    @After
    fun close() = tearDown()

    @Test
    fun signInWithPhoneAndCodeShowsNameAndGold() {
        // Index 3 picks tabMine from the tab list in Screens.tab: shelf, store, welfare, mine.
        val mine = tab<MineFragment>(3)
        assertEquals("未登录", mine.binding.tvUserLoginState.text)
        // While signed out this click must start ChooseLoginMethodActivity.
        mine.binding.tvSettings.performClick()
        val choose = next(mine.requireActivity(), ChooseLoginMethodActivity::class.java)
        choose.binding.etPhone.setText("13800001111")
        choose.binding.tvGetCode.performClick()
        // Getting the code takes a server call, so the test waits until the chooser has started
        // its next screen; otherwise next would read a null intent.
        waitFor { shadowOf(choose).peekNextStartedActivity() != null }
        val code = next(choose, VerityCodeActivity::class.java)
        code.binding.etCode.setText("1234")
        code.binding.tvLogin.performClick()
        // Waits both for the code screen to finish and for the header to show the new account's
        // gold, "0".
        waitFor { code.isFinishing && mine.binding.tvMineGold.text == "0" }
        assertTrue(choose.isFinishing)
        // The token saved by the login finds the server account it created, whose mobile and id
        // the header must match.
        val user = LocalServer.users[UserCache.getUser(code).token]!!
        assertEquals("13800001111", user.mobile)
        assertEquals("用户${user.id}", mine.binding.tvUserName.text)
        assertEquals(View.GONE, mine.binding.tvUserLoginState.visibility)
        // The account screen reads the same account, so its phone row shows the number used to
        // sign in.
        assertEquals("13800001111", open(BaseInformationActivity::class.java).binding.tvPhoneValue.text)
    }

    @Test
    fun editMarkOpensSettingsOnceSignedIn() {
        val mine = tab<MineFragment>(3)
        val edit = mine.requireView().findViewById<View>(R.id.tv_edit)
        // The same view is clicked before and after signIn, so the click must check the login
        // state at the time of the click.
        edit.performClick()
        next(mine.requireActivity(), ChooseLoginMethodActivity::class.java)
        signIn()
        edit.performClick()
        next(mine.requireActivity(), SettingsActivity::class.java)
    }

    @Test
    fun getCodeRefusesAMalformedPhoneThenReachesTheServer() {
        signIn()
        val bind = open(BindMobilePhoneActivity::class.java)
        // Each pair is a phone number and the toast expected for it. The seven-digit number is
        // refused; the full number gets the sent message from the server.
        for ((phone, answer) in listOf("1380000" to "请输入正确的手机号", "13900002222" to "验证码已发送")) {
            bind.binding.etMobile.setText(phone)
            bind.binding.btGetCode.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == answer }
        }
    }

    @Test
    fun weChatRowStartsTheAuthorisationAndBindsItsAnswer() {
        signIn()
        val account = open(BaseInformationActivity::class.java)
        account.binding.tvWeChatValue.performClick()
        // No WeChat app is installed under Robolectric, so the row only toasts. The
        // BindWechatEvent is then posted directly, and the row must read 已绑定 once the bind
        // returns.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        EventBus.getDefault().post(BindWechatEvent("wx-code"))
        waitFor { account.binding.tvWeChatValue.text == "已绑定" }
    }

    @Test
    fun signOutResetsTheHeader() {
        signIn()
        val mine = tab<MineFragment>(3)
        // signIn saved the nickname 读者, which the header shows.
        assertEquals("读者", mine.binding.tvUserName.text)
        // Clicking tvContact signs out at once; the checks that follow do not wait.
        mine.binding.tvContact.performClick()
        assertFalse(UserCache.isLoggedIn(mine.requireContext()))
        assertEquals("未登录", mine.binding.tvUserLoginState.text)
        assertEquals(View.GONE, mine.binding.tvUserName.visibility)
    }

    @Test
    fun settingsOpensAccountAndSecurityWhereAPhoneIsBound() {
        val token = signIn()
        val settings = open(SettingsActivity::class.java)
        settings.binding.tvAccount.performClick()
        val account = next(settings, BaseInformationActivity::class.java)
        // A fresh account has no phone, so the row starts as 未绑定.
        assertEquals("未绑定", account.binding.tvPhoneValue.text)
        account.binding.llPhone.performClick()
        val bind = next(account, BindMobilePhoneActivity::class.java)
        bind.binding.etMobile.setText("13900002222")
        bind.binding.etCode.setText("8888")
        // Submit binds the number on the server. The account screen is still open underneath and
        // must show the number once the bind screen finishes.
        bind.binding.btSubmit.performClick()
        waitFor { bind.isFinishing }
        assertEquals("13900002222", LocalServer.users[token]!!.mobile)
        assertEquals("13900002222", account.binding.tvPhoneValue.text)
    }

    @Test
    fun settingsSignOutEndsTheSession() {
        signIn()
        val settings = open(SettingsActivity::class.java)
        settings.binding.tvLogout.performClick()
        // The session is checked only after the settings screen has finished.
        waitFor { settings.isFinishing }
        assertFalse(UserCache.isLoggedIn(settings))
    }

    @Test
    fun settingsPersonalInfoWantsASignIn() {
        val settings = open(SettingsActivity::class.java)
        settings.binding.tvUserInfo.performClick()
        // While signed out, the personal-info row shows 请登录 and starts the login chooser instead
        // of the info screen.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast())
        next(settings, ChooseLoginMethodActivity::class.java)
    }

    @Test
    fun personalInfoKeepsTheSexChosenInItsDialog() {
        val token = signIn()
        val settings = open(SettingsActivity::class.java)
        settings.binding.tvUserInfo.performClick()
        val info = next(settings, UserInformationActivity::class.java)
        val sex = info.findViewById<TextView>(R.id.tv_sex)!!
        // Each pair is a dialog option and the label expected afterwards. Cancel keeps the last
        // choice, so the third pair still expects 女.
        for ((option, shown) in listOf(R.id.tv_boy to "性别：男", R.id.tv_girl to "性别：女", R.id.tv_cancel to "性别：女")) {
            sex.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(option)!!.performClick()
            // The dialog must be closed before the label is read.
            waitFor { !dialog.isShowing }
            assertEquals(shown, sex.text.toString())
        }
        // After choosing 男, then 女, then cancelling, the account's like field holds 2.
        assertEquals(2, LocalServer.users[token]!!.like)
        info.finish()
        settings.binding.tvUserInfo.performClick()
        // Reopening the info screen must read 女 back for the account.
        assertEquals("性别：女", next(settings, UserInformationActivity::class.java).findViewById<TextView>(R.id.tv_sex)!!.text.toString())
    }

    @Test
    fun aboutUsOpensItsPage() {
        val about = open(AboutUsActivity::class.java)
        about.findViewById<View>(R.id.tv_about_page)!!.performClick()
        // Only the class of the started activity is checked.
        assertEquals(WebViewActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    @Test
    fun backArrowsCloseTheirScreens() {
        signIn()
        // Each screen is opened directly and must finish from its iv_back. The class name is the
        // assert message, so a failure names the screen.
        listOf(VerityCodeActivity::class.java, MineGoldActivity::class.java, PointRecordActivity::class.java,
            NoAdSingleNovelActivity::class.java, RecommendedTodayActivity::class.java).forEach {
            val screen = open(it)
            screen.findViewById<View>(R.id.iv_back)!!.performClick()
            assertTrue(it.simpleName, screen.isFinishing)
        }
        val history = open(HistoryManageActivity::class.java)
        // HistoryManageActivity's back control is reached through its binding's back field.
        history.binding.back.performClick()
        assertTrue(history.isFinishing)
    }

    @Test
    fun settingsClearsTheCache() {
        val settings = open(SettingsActivity::class.java)
        // A file in cacheDir gives the clear something to delete; its absence afterwards shows the
        // clear removed files.
        val file = File(settings.cacheDir, "page").apply { writeText("text") }
        settings.binding.tvClearCache.performClick()
        val clear = next(settings, ClearCacheActivity::class.java)
        // Clicking the size label runs the clear. The toast and the label are checked at once,
        // without waiting.
        clear.binding.tvCacheSize.performClick()
        assertEquals("清理成功~", ShadowToast.getTextOfLatestToast())
        assertEquals("已清理", clear.binding.tvCacheSize.text)
        assertFalse(file.exists())
    }

    @Test
    fun feedbackWantsTextAndAContactThenReachesTheServer() {
        signIn()
        val mine = tab<MineFragment>(3)
        // Signed in, the same tvSettings click that led to the login chooser in the first test
        // opens FeedBackActivity.
        mine.binding.tvSettings.performClick()
        val feedback = next(mine.requireActivity(), FeedBackActivity::class.java)
        // Submit is tried four times: with no content, with no contact, with a QQ number that
        // starts with 0, and with a valid one. Each refusal is a toast checked before the next
        // field is filled.
        feedback.binding.tvSubmit.performClick()
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())
        feedback.binding.etContent.setText("第三章缺字")
        feedback.binding.tvSubmit.performClick()
        assertEquals("请至少填写一种联系方式", ShadowToast.getTextOfLatestToast())
        feedback.binding.etQq.setText("01234")
        feedback.binding.tvSubmit.performClick()
        assertEquals("请输入正确的QQ号", ShadowToast.getTextOfLatestToast())
        feedback.binding.etQq.setText("10001")
        feedback.binding.tvSubmit.performClick()
        waitFor { feedback.isFinishing }
        // LocalServer.reports records the submission as the QQ number followed by the content.
        assertTrue(LocalServer.reports.contains("feedback 10001: 第三章缺字"))
    }

    @Test
    fun helpOpensAnAnswerAndLeadsToReadingHistory() {
        val help = open(HelpAndFeedBackActivity::class.java)
        // A lambda, so each call fetches the current holder of row 0 rather than one captured
        // before the click.
        val question = { help.binding.type1.findViewHolderForAdapterPosition(0)!!.itemView as TextView }
        assertEquals("1.章节丢失/顺序错乱？", question().text)
        question().performClick()
        // The answer replaces the question's text in the same row.
        waitFor { question().text.contains("请点击下方的“我要反馈”") }
        help.binding.ToReadingHistory.performClick()
        next(help, ReadHistoryActivity::class.java)
    }

    @Test
    fun cancellingTheAccountRemovesItAndSignsOut() {
        val token = signIn()
        val mine = tab<MineFragment>(3)
        val account = open(BaseInformationActivity::class.java)
        account.binding.tvLogout.performClick()
        val cancel = next(account, LogoutActivity::class.java)
        cancel.binding.btnApply.performClick()
        // Cancelling must finish LogoutActivity, end the session and also finish the account
        // screen that started it.
        waitFor { cancel.isFinishing && !UserCache.isLoggedIn(cancel) && account.isFinishing }
        assertEquals("注销成功~", ShadowToast.getTextOfLatestToast())
        // The account itself is removed from the server, not only the local session.
        assertFalse(LocalServer.users.containsKey(token))
        // onResume is called directly so the tab reads the login state again.
        mine.onResume()
        assertEquals("未登录", mine.binding.tvUserLoginState.text)
        assertEquals(View.GONE, mine.binding.tvUserName.visibility)
    }
}
