/*
 * Holds a book's price, pay status, author and brief, all defaulting to empty.
 */
package com.welveno.novel.bean

data class BookPriceData(
    val pay_status: Int = 0,
    val price: String = "",
    val author: String = "",
    val brief: String = ""
)
