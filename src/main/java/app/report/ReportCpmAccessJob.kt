/*
 * Sends the key-behaviour (accessCpm) report and logs the outcome. reportCpmJob launches it once
 * the accumulated CPM reaches cpmComplete. This job sets no reported flag itself.
 */
package app.report

import app.ads.Result
import app.log.AdLog

/**
 * 关键行为上报 Job
 *
 * ## 任务分发逻辑
 * 1. 调用 reportCpmAccess 接口
 * 2. 成功：记录成功日志
 * 3. 失败：记录错误日志
 */
@Suppress("SpellCheckingInspection")
internal suspend fun reportCpmAccessJob() {
    AdLog.d("CJAdSdk.AdReport", "关键行为[accessCpm]触发，开始关键行为上报。")

    when (val result = ApiHolder.getApi().reportCpmAccess()) {
        is Result.Success -> {
            AdLog.d("CJAdSdk.AdReport", "关键行为[accessCpm] 上报成功。")
        }
        is Result.Error -> {
            AdLog.e("CJAdSdk.AdReport", "关键行为[accessCpm]上报失败。 code:${result.error.code}, message ${result.error.message}")
        }
        else -> {}
    }
}
