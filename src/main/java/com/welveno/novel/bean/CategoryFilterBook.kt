/*
 * Holds one book of a category filter list; every field defaults to zero or empty.
 */
package com.welveno.novel.bean

data class CategoryFilterBook(
    val id: Int = 0,
    val image: String = "",
    val book_name: String = "",
    val brief: String = "",
    val is_end: Int = 0,
    val word_count: Int = 0,
    val score: String = ""
)
