package app.ad.repository

import com.telrovia.android.mc.network.ApiResponse

/**
 * Has no AdRepositoryImpl receiver, so no repository state is touched here.
 */
internal suspend fun onReportCpmResponse(result: ApiResponse<*>) {
    // The response is not used.
}
