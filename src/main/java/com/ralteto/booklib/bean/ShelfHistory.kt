package com.ralteto.booklib.bean

/**
 * 服务器上的阅读记录。existShelf 1 = on the local shelf; select is the list's selection and
 * takes no part in equality.
 */
data class ShelfHistory(
    val id: Int = 0,
    val book_id: Int = 0,
    val book_name: String = "",
    val image: String = "",
    var chapter: String = "",
    var chapter_name: String? = null,
    var existShelf: Int = 0,
    val create_time: String = ""
) {
    var select: Boolean = false
}
