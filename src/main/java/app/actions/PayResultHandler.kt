package app.actions

import android.os.SystemClock
import android.util.Log
import com.welveno.novel.bean.GiftPayData
import com.welveno.novel.bean.UserWalletBean
import com.welveno.novel.event.LeftMoneyChangedEvent
import com.welveno.novel.net.BaseResponse
import com.welveno.novel.ui.activity.ReadBookActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.coroutines.internal.GsonProvider
import org.greenrobot.eventbus.EventBus
import app.common.AppConfig
import core.appContext
import util.Preferences

class PayResultHandler(
    private val response: BaseResponse<GiftPayData>,
    private val activity: ReadBookActivity
) {
    fun handle() {
        if (response.code == 200) {
            // Point rewards are settled locally; anything else goes to WeChat Pay.
            val isPointReward = activity.rewardAmountEvent?.isPoint == 1
            if (isPointReward) {
                activity.showToast("打赏成功")

                activity.getRewardDialog().dismiss()

                // Each gift grants ten minutes of free reading
                val freeTimeMillis =
                    (activity.rewardAmountEvent?.giftNum ?: 0) * 10 * 60 * 1000
                // The wallet is stored as JSON text; a missing or empty value leaves currentPoint
                // at 0.
                val defVal = Preferences.get("", "user_wallet")
                val userWallet = if (defVal != null && defVal.toString().isNotEmpty()) {
                    GsonProvider.gson
                        .fromJson(defVal.toString(), UserWalletBean::class.java)
                } else {
                    null
                }
                val currentPoint = userWallet
                    ?.point?.currentPoint ?: 0

                // Each gift costs 1000 points: 5000 points minus 2 gifts gives 3000. An empty
                // wallet gives a negative result.
                val leftMoney =
                    (currentPoint - (activity.rewardAmountEvent?.giftNum ?: 0) * 1000)
                EventBus.getDefault()
                    .post(LeftMoneyChangedEvent(leftMoney.toString()))

                // Uses elapsed time since boot, not wall-clock time. For example, 2 gifts end at
                // now + 1,200,000 ms.
                val endTime = SystemClock.elapsedRealtime() + freeTimeMillis
                activity.getFreeTimeStore().addBookFreeEndTime(activity.getBookId(), endTime)
            } else {
                val payRequest = PayReq().apply {
                    appId = response.data?.payData?.appid
                    nonceStr = response.data?.payData?.noncestr
                    packageValue = response.data?.payData?.packageName
                    partnerId = response.data?.payData?.partnerid
                    prepayId = response.data?.payData?.prepayid
                    sign = response.data?.payData?.sign
                    timeStamp = "${response.data?.payData?.timestamp}"
                }
                val msgAPI = WXAPIFactory.createWXAPI(
                    appContext(),
                    AppConfig.WX_APP_ID, true
                )
                msgAPI.registerApp(AppConfig.WX_APP_ID)
                // The request is sent only when the server returned an appid.
                payRequest.appId?.let {
                    Log.e("sj==pay", it)
                    msgAPI.sendReq(payRequest)

                }
                // Reset whether or not a pay request was sent.
                activity.payState = 0

            }
        } else {
            // Any non-200 code shows the server's message.
            activity.showToast(
                response.msg.toString()
            )
        }
    }
}
