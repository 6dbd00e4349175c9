/*
 * Shows the user's account details from UserCache and keeps them current through EventBus
 * subscriptions. initListeners fills the id, phone and WeChat views once and wires the clicks. The
 * phone row, or a phone value showing 未绑定, opens BindMobilePhoneActivity; the WeChat value calls
 * authorizeWechat; logout goes to a ClickHandler. A BindMobileSuccessEvent rewrites the phone
 * text. A BindWechatEvent sends its code and the device model to doBindWechatHasPhone and, on code
 * 200, marks the cached user as bound. A LogoutEvent closes the screen.
 */
package com.welveno.novel.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welveno.novel.databinding.ActivityBaseInformationBinding
import com.welveno.novel.event.BindMobileSuccessEvent
import com.welveno.novel.event.BindWechatEvent
import com.welveno.novel.event.LogoutEvent
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserCache
import ui.adapter.ClickHandler

class BaseInformationActivity : BaseActivity<ActivityBaseInformationBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_information;
    }

    override fun initData() {
    }

    @Subscribe
    fun bindMobile(event: BindMobileSuccessEvent) {
        // Only the label changes; this method does not write the new mobile into UserCache.
        binding.tvPhoneValue.setText(event.mobile)
    }

    @Subscribe
    fun bindWechat(authResp: BindWechatEvent) {
        // The request runs on Dispatchers.IO, and runCatching turns any thrown error into a failed
        // Result, which the final exceptionOrNull branch shows as a toast of the exception's text.
        launch(Dispatchers.IO) {
            runCatching {
                getApi().doBindWechatHasPhone(HashMap<String, String>().also {
                    it.put("code", authResp.code)
                    it["model"] = android.os.Build.MODEL
                })
            }.onSuccess {
                // Only a body code of 200 counts as success, and any other code shows the server's
                // msg. The label update and the cache write run on Main, and the cached user is
                // re-read, changed and saved so the "1" flag matches what initListeners checks
                // when the screen is built again.
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        binding.tvWeChatValue.setText("已绑定")
                        val userData = UserCache.getUser(this@BaseInformationActivity)
                        userData.bindWechat = "1"
                        UserCache.saveUser(this@BaseInformationActivity, userData)
                    }
                } else
                    showToast(it.msg)
            }.exceptionOrNull()?.let { it1 -> showToast(it1.toString()) }
        }
    }

    /**
     * Runs on the main thread, so finish() is called there whatever thread posted the LogoutEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(event: LogoutEvent) {
        finish()
    }

    override fun initListeners() {
        ImmersionBar.with(this).apply {
            statusBarView(R.id.top)
            titleBar(R.id.top)
            init()
        }
        binding.run {
            llCustomTitle.findViewById<TextView>(R.id.tv_title).setText("账号与安全")
            llCustomTitle.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
            tvIdValue.setText(UserCache.getUser(this@BaseInformationActivity).id.toString())
            // A null or empty cached mobile shows 未绑定, the exact text the phone value's click
            // handler below compares against.
            tvPhoneValue.setText(if (UserCache.getUser(this@BaseInformationActivity).mobile.isNullOrEmpty()) "未绑定" else UserCache.getUser(this@BaseInformationActivity).mobile)
            // The phone row is hidden whenever UserCache reports no login.
            llPhone.visibility = if (UserCache.isLoggedIn(this@BaseInformationActivity)) View.VISIBLE else View.GONE
            tvWeChatValue.setText(if (UserCache.getUser(this@BaseInformationActivity).bindWechat == "1") "已绑定" else "未绑定")
            llPhone.setOnClickListener {
                startActivity(Intent(this@BaseInformationActivity, BindMobilePhoneActivity::class.java))
            }
            tvPhoneValue.setOnClickListener {
                // Because this compares the displayed text, a bound number does not open binding
                // from this view, while the row listener above opens it in every case.
                if (tvPhoneValue.text.toString() == "未绑定") {
                    startActivity(Intent(this@BaseInformationActivity, BindMobilePhoneActivity::class.java))
                }
            }
            tvWeChatValue.setOnClickListener { authorizeWechat() }
            tvLogout.setOnClickListener(ClickHandler(this@BaseInformationActivity, 1))
        }

    }
}
