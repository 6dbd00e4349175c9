package com.welveno.novel.net

/** The app server's envelope; code 200 is success. */
data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)
