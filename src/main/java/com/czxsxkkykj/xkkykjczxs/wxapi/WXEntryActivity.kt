/*
 * Handles the answers WeChat sends back to the app. On initData, the shared base hands the
 * launching intent to a WeChat API object built with the configured app id. It closes at once when
 * the intent is not WeChat's, and otherwise WeChat calls onReq or onResp on the screen. The entry
 * screen turns a successful authorisation into a sign-in request, or into a bind event on EventBus
 * when a user is already signed in. The pay screen posts an event for a completed payment.
 */
package com.czxsxkkykj.xkkykjczxs.wxapi

import com.czxsxkkykj.xkkykjczxs.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welveno.novel.databinding.ActivityWxBinding
import com.welveno.novel.event.BindWechatEvent
import com.welveno.novel.event.WeChatAuthEvent
import com.welveno.novel.net.api
import com.welveno.novel.ui.activity.signedIn
import com.welveno.novel.ui.base.BaseActivity
import app.common.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import user.UserCache

/** WeChat hands its answers to these screens; each handles one and closes. */
abstract class WeChatResultActivity : BaseActivity<ActivityWxBinding>(), IWXAPIEventHandler {
    override fun getLayoutId() = R.layout.activity_wx

    override fun initData() {
        if (!WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, true).handleIntent(intent, this)) finish()
    }

    /**
     * A request from WeChat is not acted on; the screen just closes.
     */
    override fun onReq(req: BaseReq) = finish()
}

/** A sign-in authorisation: signs in with the code, or binds WeChat to the signed-in account. */
class WXEntryActivity : WeChatResultActivity() {
    override fun onResp(resp: BaseResp) {
        // A response that is not an auth response, or any errCode other than ERR_OK, gives a null
        // code.
        val code = (resp as? SendAuth.Resp)?.takeIf { it.errCode == BaseResp.ErrCode.ERR_OK }?.code
        // Without a code nothing is posted. With a code and a signed-in user, the code goes out
        // for binding instead of a new sign-in.
        if (code == null || UserCache.isLoggedIn(this)) {
            code?.let { EventBus.getDefault().post(BindWechatEvent(it)) }
            return finish()
        }
        launch {
            // A thrown network error becomes a null response, which shows the fallback message and
            // closes the screen.
            val response = runCatching { withContext(Dispatchers.IO) { api.wxLogin(mapOf("code" to code)) } }.getOrNull()
            if (response?.code == 200) signedIn(this@WXEntryActivity, response.data)
            else showToast(response?.msg ?: "请求失败，请检查网络").also { finish() }
        }
    }
}

/** A payment's result: only a paid order counts (WeChatAuthEvent type 3). */
class WXPayEntryActivity : WeChatResultActivity() {
    override fun onResp(resp: BaseResp) {
        // Responses of any other type skip the event and only close the screen.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) EventBus.getDefault().post(WeChatAuthEvent(3)) else showToast("支付未完成")
        }
        finish()
    }
}
