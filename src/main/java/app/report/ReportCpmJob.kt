/*
 * Reports one ad's CPM and adds it to a running total kept in AdLocalCache. When the report
 * succeeds, two follow-ups may run. Activation is requested when activatePlan is 2. The
 * key-behaviour job is launched when the total reaches cpmComplete and that report is not yet
 * marked done. ReportHelper.reportCpm starts this job, passing empty strings for the supplier,
 * drama and episode ids.
 */
package app.report

import app.ads.Result
import app.log.AdLog
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import com.telrovia.android.mc.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch

/**
 * CPM 上报 Job
 *
 * ## 任务分发逻辑
 * 1. 累加 totalCpm
 * 2. 调用 reportCpm 接口
 * 3. 成功：
 *    - activatePlan 为 2 时触发延迟激活
 *    - 关键行为未上报且 totalCpm 达到 cpmComplete 时触发关键行为上报
 * 4. 失败：记录错误日志
 */
@Suppress("SpellCheckingInspection")
internal suspend fun reportCpmJob(
    cpm: Int,
    adPosInfo: ReportHelper.AdPositionInfo,
    platform: String,
    supplierId: String,
    dramaId: String,
    episodeId: String
) {
    // The total grows before the request is sent, so it includes CPM from reports that later fail.
    // For example, a total of 300 plus cpm 50 becomes 350.
    AdLocalCache.totalCpm += cpm

    AdLog.d("CJAdSdk.AdReport",
        "CPM 开始上报。 参数: platform $platform, adPositionName ${adPosInfo.positionName}, cpm $cpm , totalCpm ${AdLocalCache.totalCpm} , supplierId: $supplierId, dramaId:$dramaId, episodeId:$episodeId "
    )

    when (val result = ApiHolder.getApi().reportCpm(cpm, adPosInfo, platform, supplierId, dramaId, episodeId)) {
        is Result.Success -> {
            AdLog.d("CJAdSdk.AdReport", "CPM上报成功！ 参数: platform $platform, adPositionName ${adPosInfo.positionName}, cpm $cpm , totalCpm ${AdLocalCache.totalCpm}")

            // 处理延迟激活（方案二）
            if (ReportBehaviorCache.activatePlan == 2) {
                AdLog.d("CJAdSdk.AdReport", "延迟激活方案触发，开始延迟激活。")
                ReportHelper.activate()
            }

            // 累计 CPM 达标后触发关键行为上报
            if (!AdLocalCache.accessCpmReported) {
                val accessCpm = ReportBehaviorCache.cpmComplete
                // A cpmComplete of 0 or less disables this trigger. For example, with cpmComplete
                // 500, a total of 350 does not trigger it, but a later total of 550 does.
                if (accessCpm > 0 && AdLocalCache.totalCpm >= accessCpm) {
                    // This is launched separately, so the CPM job returns without waiting for the
                    // key-behaviour report.
                    ReportHelper.processScope.launch {
                        reportCpmAccessJob()
                    }
                }
            }

        }
        is Result.Error -> {
            AdLog.e("CJAdSdk.AdReport", "CPM上报失败。 code:${result.error.code}, message ${result.error.message}")
        }
        else -> {}
    }
}
