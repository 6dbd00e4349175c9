/*
 * Runs a suspending request and turns every outcome into an ApiResult: thrown errors, unsuccessful
 * responses and failures in onSuccess or transform all become Error, otherwise transform(data)
 * becomes Success.
 */
package network

import com.telrovia.android.mc.network.ApiResponse
import retrofit2.HttpException

class AsResultRunner(
	private val block: suspend () -> ApiResponse<Any?>,
	private val onSuccess: suspend (ApiResponse<Any?>) -> Unit,
	private val transform: (Any?) -> Any?
) {
	suspend fun run(): ApiResult<Any?> {
		val response = try {
			block()
		} catch (e: Throwable) {
			return e.failure()
		}
		
		try {
			// A response that arrives but reports failure keeps its own code and msg.
			if (!response.isSuccessful) {
				return ApiResult.Error(
					BusinessException(
						errorCode = response.code,
						errorMessage = response.msg
					)
				)
			}
			onSuccess(response)
		} catch (e: Throwable) {
			return e.failure()
		}
		
		return try {
			ApiResult.Success(transform(response.data))
		} catch (e: Throwable) {
			e.failure()
		}
	}
	
	private fun Throwable.failure(): ApiResult.Error {
		if (this is HttpException) {
			// A 403 skips parsing the body and uses code -100 with the exception message.
			if (code() == 403) {
				return ApiResult.Error(
					BusinessException(
						-100,
						message
					)
				)
			}
			val errorBody = response()?.errorBody()
			errorBody?.let {
				return try {
					// The error body is parsed as an ApiResponse so the server's code and msg
					// survive; a body that fails to parse falls back to -100.
					val response = JsonConfig.gson.fromJson(it.charStream(), ApiResponse::class.java)
					response?.let { apiResponse ->
						ApiResult.Error(
							BusinessException(
								apiResponse.code,
								apiResponse.msg
							)
						)
					} ?: ApiResult.Error(
						BusinessException(
							-100,
							message
						)
					)
				} catch (e: Exception) {
					return ApiResult.Error(
						BusinessException(
							-100,
							e.message
						)
					)
				}
			}
		}
		return ApiResult.Error(
			BusinessException(
				-100,
				message
			)
		)
	}
}
