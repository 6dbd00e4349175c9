/*
 * Asks the server for a purchase order for one book. When the reply code is 200, it copies the
 * returned pay fields into a WeChat PayReq and sends that request through a WeChat API object
 * registered with the configured app id. A thrown request error ends the call with no message, and
 * any other code shows the server message as a toast.
 */
package app.actions

import android.util.Log
import com.welveno.novel.net.api
import com.welveno.novel.ui.base.BaseActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.AppConfig
import core.appContext
import util.Preferences

/**
 * 购买书籍 Lambda 内的协程体。
 */
suspend fun buyBookCoroutine(
    bookId: Int,
    token: String?,
    activity: BaseActivity<*>
) {
    val baseData = try {
        val bodyMap = HashMap<String, String>()
        bodyMap["bookId"] = bookId.toString()
        bodyMap["token"] = token.toString()
        bodyMap["payType"] = "1"
        bodyMap["oaid"] = Preferences.get("", "appOaid") as String
        api.buyBook(bodyMap)
    } catch (e: Throwable) {
        return
    }
    if (baseData.code == 200) {
        val payReq = PayReq()
        val payDataDTO = baseData.data?.payData
        payReq.appId = payDataDTO?.appid
        payReq.nonceStr = payDataDTO?.noncestr
        payReq.packageValue = payDataDTO?.packageName
        payReq.partnerId = payDataDTO?.partnerid
        payReq.prepayId = payDataDTO?.prepayid
        payReq.sign = payDataDTO?.sign
        payReq.timeStamp = payDataDTO?.timestamp.toString()
        val iwxapi = WXAPIFactory.createWXAPI(
            appContext(),
            AppConfig.WX_APP_ID,
            true
        )
        // Registers the configured WeChat app id with the SDK before the pay request is sent.
        iwxapi.registerApp(AppConfig.WX_APP_ID)
        val appId = payReq.appId
        // The pay request is sent only when the reply carried an appid. Without one, the call
        // returns with nothing sent and no toast.
        if (appId != null) {
            Log.e("sj==pay", appId)
            iwxapi.sendReq(payReq)
        }
        return
    }
    activity.showToast(baseData.msg.toString())
}
