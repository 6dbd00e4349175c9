package app.util

import kotlinx.coroutines.flow.Flow

/** CommonUtils.collectLatestValues as a top-level extension. */
suspend fun <T> Flow<T>.collectOn(action: suspend (T) -> Unit) = with(CommonUtils) { collectLatestValues(action) }
