/*
 * Success callback that takes an ApiResponse and does nothing with it.
 */
package network

import com.telrovia.android.mc.network.ApiResponse

class AsResultFunction {
	//默认成功回调，不做任何处理
	suspend operator fun invoke(response: ApiResponse<*>) {
	}
}
