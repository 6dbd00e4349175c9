package app.report

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * 上报辅助类。
 */
object ReportHelper {

    /** 进程级协程作用域（ProcessLifecycleOwner 的 lifecycleScope），首次使用时获取 */
    val processScope: LifecycleCoroutineScope by lazy {
        // The process lifecycle is never destroyed, so this scope is never cancelled.
        ProcessLifecycleOwner.get().lifecycleScope
    }
}
