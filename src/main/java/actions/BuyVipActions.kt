/*
 * Pieces of the VIP purchase screen: clickable spans that open the member agreement and the
 * privacy policy in WebViewActivity, a click handler for the agree box, and a coroutine body that
 * orders a combo from the server and passes the returned payment data to the WeChat SDK. The
 * payment task reads the token from UserCache and switches to the main thread before any toast or
 * SDK call.
 */
package actions

import android.app.Activity
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welveno.novel.net.api
import com.welveno.novel.ui.activity.BuyVipActivity
import com.welveno.novel.ui.base.WebViewActivity
import app.common.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserCache
import kotlin.coroutines.Continuation

/** A link ([text]) that opens [url] in WebViewActivity. */
open class AgreementSpan(val activity: Activity, val text: String = "《会员服务协议》", private val url: String = AppConfig.url) :
    ClickableSpan() {
    /**
     * Any tap on the span starts WebViewActivity with the url extra.
     */
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("url", url))
    }
}

/**
 * Same link behaviour as AgreementSpan, with the privacy policy title and AppConfig.privacyUrl.
 */
class PrivacySpan(activity: Activity) : AgreementSpan(activity, "《隐私政策》", AppConfig.privacyUrl)

/** type 1: the VIP page's agree box, ticked and unticked in turn. */
class ViewClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Flips the activity's agreedToTerms flag and mirrors it on the tick icon, so the flag
            // and the icon stay in step.
            1 -> (target as BuyVipActivity).run {
                agreedToTerms = !agreedToTerms
                binding.ivAgree.isSelected = agreedToTerms
            }
        }
    }
}

/** Orders the VIP combo [comboId] from the server and hands it to WeChat Pay; a payment WeChat cannot take is not completed. */
class PayOrderTask(private val comboId: String, private val activity: BuyVipActivity, c: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = mapOf("token" to UserCache.getUser(activity).token, "id" to comboId, "payType" to "1")
        // runCatching turns any network or parsing exception into null, which the main-thread
        // branch reports as a network failure.
        val response = runCatching { api.payVip(map) }.getOrNull()
        withContext(Dispatchers.Main) {
            when {
                response == null -> activity.showToast("请求失败，请检查网络")
                // A reply with a non-200 code shows the server's own message.
                response.code != 200 -> activity.showToast(response.msg)
                else -> {
                    // payData can be null; then every field below is null, and the check before
                    // sendReq stops the payment.
                    val pay = response.data.payData
                    val req = PayReq().apply {
                        appId = pay?.appid
                        nonceStr = pay?.noncestr
                        packageValue = pay?.packageName
                        partnerId = pay?.partnerid
                        prepayId = pay?.prepayid
                        sign = pay?.sign
                        timeStamp = "${pay?.timestamp}"
                    }
                    // The WeChat API object is created and registered with AppConfig.WX_APP_ID
                    // anew on each payment.
                    val wx = WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID, true)
                    wx.registerApp(AppConfig.WX_APP_ID)
                    // The toast shows when the payment data had no app id or WeChat refused the
                    // request; in the first case || stops early, so sendReq is not called.
                    if (req.appId == null || !wx.sendReq(req)) activity.showToast("支付未完成")
                }
            }
        }
    }
}
