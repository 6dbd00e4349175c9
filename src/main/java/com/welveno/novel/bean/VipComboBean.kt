/*
 * Holds a VIP package offer with its price, fake_price, description and exchange points; isSelect
 * is the only mutable field.
 */
package com.welveno.novel.bean

data class VipComboBean(
    val id: Int = 0,
    val title: String = "",
    val price: String = "",
    val fake_price: String = "",
    val desc: String = "",
    val exchange_points: String = "",
    val is_recommend: Int = 0,
    var isSelect: Boolean = false
)
