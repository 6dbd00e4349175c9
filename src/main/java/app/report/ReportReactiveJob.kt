/*
 * Sends the reactive report that reportAppLaunchJob launches when the stored reactive time falls
 * today. It only logs the outcome.
 */
package app.report

import app.ads.Result
import app.log.AdLog

/**
 * 次留上报 Job
 *
 * ## 任务分发逻辑
 * 1. 调用 reportReactive 接口
 * 2. 成功：记录成功日志
 * 3. 失败：记录错误日志
 */
internal suspend fun reportReactiveJob() {
    when (val result = ApiHolder.getApi().reportReactive()) {
        is Result.Success -> {
            AdLog.d("CJAdSdk.AdReport", "次留上报成功。")
        }
        is Result.Error -> {
            AdLog.e("CJAdSdk.AdReport", "次留上报失败。 code:${result.error.code}, message ${result.error.message}")
        }
        else -> {}
    }
}
