package app.report

import com.telrovia.android.mc.repository.impl.AdRepositoryImpl

/**
 * API 持有者，提供默认的 ReportApi 实现。
 */
internal object ApiHolder {

    /** 当前 ReportApi 实例，首次使用时创建 */
    private val instance: ReportApi by lazy { createDefaultApi() }

    /**
     * 获取当前 API 实例。
     */
    fun getApi(): ReportApi = instance

    /**
     * 创建默认 API 实例。
     */
    private fun createDefaultApi(): ReportApi {
        // Built once on the first getApi call. Kotlin lazy is synchronized by default, so all
        // callers share this instance.
        return AdRepositoryImpl()
    }
}
