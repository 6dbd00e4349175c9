/*
 * Persists the ad configuration carried in an API response.
 */
package app.ad.repository

import com.telrovia.android.mc.network.ApiResponse
import com.telrovia.android.mc.repository.impl.AdRepositoryImpl
import com.telrovia.android.mc.repository.model.AdConfigBean

/**
 * The response data must be an AdConfigBean, or the cast throws.
 */
internal suspend fun AdRepositoryImpl.saveAdConfig(result: ApiResponse<*>) {
    (result.data as AdConfigBean).save()
}
