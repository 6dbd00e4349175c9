/*
 * Holds whether the user is a VIP and the expiry time, which may be null.
 */
package com.welveno.novel.bean

data class VipExpireData(val is_vip: Int = 0, val vip_expire_time: String? = null)
