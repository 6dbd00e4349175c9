/*
 * Outcome of an API call: wrapped data on success, or a BusinessException on error.
 */
package network

sealed interface ApiResult<out T> {
	data class Success<T>(
		val data: T
	) : ApiResult<T>
	
	data class Error(
		val error: network.BusinessException,
	) : ApiResult<Nothing>
}
