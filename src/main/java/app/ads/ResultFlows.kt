/*
 * Turns API calls into Result values, either once through asResult or as a flow through
 * asResultFlow. An unsuccessful response becomes an Error with that response's code and msg.
 * Otherwise transform runs before Success is produced. Thrown exceptions go through toErrorResult,
 * which logs them and, for HTTP errors other than 403, reads the error body as an ApiResponse. Any
 * other case yields code -100.
 */
package app.ads

import app.log.AdLog
import retrofit2.HttpException
import com.telrovia.android.mc.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal fun toErrorResult(e: Throwable): Result.Error {
    AdLog.e(e)
    if (e is HttpException) {
        val response = when (e.code()) {
            // a 403 is reported as is, without reading the error body
            403 -> return Result.Error(AdError(code = e.code(), msg = e.message))
            else -> e.response()
        }
        // A missing response or error body skips parsing and falls through to the final -100
        // result.
        response?.errorBody()?.let {
            try {
                val bean = network.JsonConfig.gson.fromJson(it.charStream(), ApiResponse::class.java)
                return if (bean != null) Result.Error(AdError(code = bean.code, msg = bean.msg))
                else Result.Error(AdError(code = -100, msg = e.message))
            } catch (e: Exception) {
                // Here e is the parse exception, so its message replaces the HTTP one.
                return Result.Error(AdError(code = -100, msg = e.message))
            }
        }
    }
    return Result.Error(AdError(code = -100, msg = e.message))
}

internal suspend fun <T> asResult(
    block: suspend () -> ApiResponse<T>,
    transform: suspend (response: ApiResponse<T>) -> Unit = {},
    mapper: (T?) -> Any? = IdentityFunction
): Result<Any?> {
    // Each stage returns early on failure, so a throwing transform stops mapper from running.
    return withContext(Dispatchers.IO) {
        val response = try {
            block()
        } catch (e: Throwable) {
            return@withContext toErrorResult(e)
        }
        if (!response.isSuccessful) {
            return@withContext Result.Error(AdError(code = response.code, msg = response.msg))
        }
        try {
            transform(response)

        } catch (e: Throwable) {
            return@withContext toErrorResult(e)
        }
        try {
            Result.Success(mapper(response.data))
        } catch (e: Throwable) {
            toErrorResult(e)
        }
    }
}

internal fun <T> asResultFlow(
    request: suspend () -> ApiResponse<T>,
    transform: suspend (response: ApiResponse<T>) -> Unit
) = flow<Result<T?>> {
    val response = request()
    if (!response.isSuccessful) {
        emit(Result.Error(AdError(code = response.code, msg = response.msg)))
        return@flow
    }
    transform(response)
    emit(Result.Success(data = response.data))
}.flowOn(Dispatchers.IO).catch { e ->
    emit(toErrorResult(e))
}
