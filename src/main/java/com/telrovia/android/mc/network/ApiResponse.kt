/*
 * Generic server reply envelope; success means status code 0 or 200.
 */
package com.telrovia.android.mc.network

import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
) {
    val isSuccessful: Boolean
        get() = code == 0 || code == 200
}
