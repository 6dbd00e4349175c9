package com.welveno.novel.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.czxsxkkykj.xkkykjczxs.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welveno.novel.databinding.ActivityChooseLoginMethodBinding
import com.welveno.novel.event.IsLoginEvent
import com.welveno.novel.net.api
import com.welveno.novel.ui.base.BaseActivity
import app.common.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Sign-in: a phone number gets an SMS code (VerityCodeActivity takes it), or WeChat authorises. */
class ChooseLoginMethodActivity : BaseActivity<ActivityChooseLoginMethodBinding>() {
    companion object {
        fun start(context: Context) = start(context, null, 0)

        /** [from] names the screen that asked ("FROM"), [type] what it wanted. */
        fun start(context: Context, from: String?, type: Int) {
            val intent = Intent(context, ChooseLoginMethodActivity::class.java).putExtra("FROM", from).putExtra("type", type)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_choose_login_method

    override fun initListeners() {
        binding.tvGetCode.setOnClickListener {
            val mobile = binding.etPhone.text.toString()
            requestCode(mobile) { startActivity(Intent(this, VerityCodeActivity::class.java).putExtra("mobile", mobile)) }
        }
        binding.tvWechat.setOnClickListener { authorizeWechat() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: IsLoginEvent) = finish()
}

/** Asks the server to text a code to [mobile] (it checks the number); [sent] runs once it has. */
fun BaseActivity<*>.requestCode(mobile: String, sent: () -> Unit) = launch {
    runCatching { withContext(Dispatchers.IO) { api.sendCode(mapOf("mobile" to mobile)) } }
        .onSuccess { if (it.code == 200) sent() else showToast(it.msg) }
        .onFailure { showToast("请求失败，请检查网络") }
}

/** Starts WeChat's authorisation; WXEntryActivity takes the answer (a sign-in, or a binding when signed in). */
fun BaseActivity<*>.authorizeWechat() {
    val req = SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "login" }
    if (!WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, true).sendReq(req)) showToast("请先安装微信")
}
