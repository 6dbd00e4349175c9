/*
 * Sends one ad event to the backend through the shared ReportApi and logs whether it succeeded.
 * ReportHelper.reportEvent launches it on the process scope. Nothing is retried and no cache is
 * changed.
 */
package app.report

import app.ads.Result
import app.log.AdLog

/**
 * 广告事件上报 Job
 *
 * ## 任务分发逻辑
 * 1. 调用 reportAdEvent 接口
 * 2. 成功：记录成功日志
 * 3. 失败：记录错误日志
 */
internal suspend fun reportAdEventJob(
    cpm: Int,
    adInfo: ReportHelper.AdEventInfo,
    adPosition: ReportHelper.AdPositionInfo,
    requestId: String,
    platform: String,
    errorCode: String
) {
    AdLog.d("CJAdSdk.AdReport", "广告事件[${adInfo.eventName}]上报开始，参数：\n requestId: $requestId, platform $platform, adPosition ${adPosition.positionName}, cpm $cpm , errorCode $errorCode")

    // ApiHolder builds its AdRepositoryImpl on the first call and returns that same instance
    // afterwards. Any Result kind other than Success or Error falls to the empty else branch and
    // is not logged.
    when (val result = ApiHolder.getApi().reportAdEvent(
        cpm, adInfo, adPosition, requestId, platform, errorCode)) {
        is Result.Success -> {
            AdLog.d("CJAdSdk.AdReport", "广告事件[${adInfo.eventName}]上报成功！参数： \n requestId: $requestId, platform $platform, adPosition ${adPosition.positionName}, cpm $cpm , errorCode $errorCode")
        }
        is Result.Error -> {
            // Only the error's code and message are logged here, so matching a failure to its
            // request relies on the start log above.
            AdLog.e("CJAdSdk.AdReport", "广告事件[${adInfo.eventName}]上报失败。 code:${result.error.code}, message ${result.error.message}")
        }
        else -> {}
    }
}
