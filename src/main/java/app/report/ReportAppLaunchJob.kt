/*
 * Runs the startup report. Each branch after a successful reportAppLaunch reads flags from
 * ReportBehaviorCache and AdLocalCache to decide what follows. When the splash low-CPM filter is
 * 0, it requests activation. When the reactive report is not yet marked done and its stored time
 * falls on today, it launches a separate reactive job. A failure is only logged.
 */
package app.report

import app.ads.Result
import app.log.AdLog
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import com.telrovia.android.mc.repository.localcache.ReportBehaviorCache
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * 启动上报 Job
 *
 * ## 任务分发逻辑
 * 1. 调用 reportAppLaunch 接口
 * 2. 成功：
 *    - 未开启开屏低 CPM 过滤时触发激活
 *    - 次留未上报且上次次留上报时间与今天在同一天时，触发次留上报
 * 3. 失败：记录错误日志
 */
internal suspend fun reportAppLaunchJob(platform: String) {
    when (val result = ApiHolder.getApi().reportAppLaunch(platform)) {
        is Result.Success -> {
            AdLog.d("CJAdSdk.AdReport", "启动上报，成功获取上报参数:\n ${ReportBehaviorCache.dump()}")

            // 未开启开屏低 CPM 过滤时直接触发激活
            if (ReportBehaviorCache.lowSplashCpmFilter == 0) {
                // activate checks ReportBehaviorCache.canReportActive itself, so this call may
                // start nothing.
                ReportHelper.activate()
            }

            // 次留上报逻辑：检查上次次留上报时间是否在同一天
            if (!AdLocalCache.reActiveReported) {
                // The stored reactive time is turned into a year and a day-of-year in the default
                // time zone, then compared with now.
                val lastReportTime = AdLocalCache.reActiveReportTime
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = lastReportTime
                val reportYear = calendar.get(Calendar.YEAR)
                val reportDay = calendar.get(Calendar.DAY_OF_YEAR)

                val thisYear = Calendar.getInstance().get(Calendar.YEAR)
                val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

                // Both the year and the day must match. For example, a stored time of Dec 31
                // checked on Jan 1 gives different years, so nothing is launched.
                if (reportYear == thisYear && reportDay == today) {
                    AdLog.d("CJAdSdk.AdReport", "次留上报开始...")
                    // 触发次留上报
                    ReportHelper.processScope.launch {
                        reportReactiveJob()
                    }
                }
            }
        }
        is Result.Error -> {
            AdLog.e("CJAdSdk.AdReport", "启动上报失败。 code:${result.error.code}, message ${result.error.message}")
        }
        else -> {}
    }
}
