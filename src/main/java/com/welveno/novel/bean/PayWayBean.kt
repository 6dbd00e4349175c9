/*
 * Holds a payment option: an Int icon, a name and a mutable selected state.
 */
package com.welveno.novel.bean

data class PayWayBean(val icon: Int = 0, val name: String = "", var status: Boolean = false)
