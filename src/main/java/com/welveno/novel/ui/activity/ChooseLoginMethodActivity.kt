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
            launch {
                runCatching { withContext(Dispatchers.IO) { api.sendCode(mapOf("mobile" to mobile)) } }
                    .onSuccess {
                        if (it.code == 200) startActivity(Intent(this@ChooseLoginMethodActivity, VerityCodeActivity::class.java).putExtra("mobile", mobile))
                        else showToast(it.msg)
                    }.onFailure { showToast("请求失败，请检查网络") }
            }
        }
        binding.tvWechat.setOnClickListener {
            val req = SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "login" }
            if (!WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, true).sendReq(req)) showToast("请先安装微信")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: IsLoginEvent) = finish()
}
