/*
 * Holds the user's account data; every field is var, so it can be updated in place, and bindWechat
 * defaults to the string "0".
 */
package com.welveno.novel.bean

data class UserBean(
    var id: Int = 0,
    var token: String = "",
    var nickname: String? = null,
    var headImgUrl: String? = null,
    var mobile: String? = null,
    var bindWechat: String = "0",
    var isVip: Int = 0,
    var vipExpireTime: String? = null
)
