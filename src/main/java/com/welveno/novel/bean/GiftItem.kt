/*
 * Holds a gift entry: icon, name, is_point, points and price.
 */
package com.welveno.novel.bean

data class GiftItem(
    val id: Int = 0,
    val icon: String = "",
    val name: String = "",
    val is_point: Int = 0,
    val points: Int = 0,
    val price: String = ""
)
