/*
 * Holds the payment parameters for a gift purchase; payData itself may be null.
 */
package com.welveno.novel.bean

data class GiftPayData(val payData: PayData? = null) {
    /**
     * Every field here is a nullable string.
     */
    data class PayData(
        val appid: String? = null,
        val noncestr: String? = null,
        val packageName: String? = null,
        val partnerid: String? = null,
        val prepayid: String? = null,
        val sign: String? = null,
        val timestamp: String? = null
    )
}
