/*
 * Three states a request can report: success with data, an AdError, or loading.
 */
package app.ads

sealed interface Result<out T> {

    data class Success<out T>(val data: T) : Result<T>

    data class Error(val error: AdError) : Result<Nothing>

    data class Loading<out T>(val data: T? = null) : Result<T>

}
