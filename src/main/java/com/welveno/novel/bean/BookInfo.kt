/*
 * Holds one book's listing details; inSelf is the only mutable field, so it can be changed in
 * place.
 */
package com.welveno.novel.bean

data class BookInfo(
    val id: Int = 0,
    val bookName: String = "",
    val image: String = "",
    val author: String = "",
    val brief: String = "",
    val score: String = "",
    val isEnd: Int = 0,
    val readCount: Int = 0,
    val wordCount: Int = 0,
    val firstChapter: String? = null,
    val firstCategory: Category? = null,
    val secondCategory: Category? = null,
    val threeCategory: Category? = null,
    var inSelf: Boolean = false
) {
    /**
     * Wraps a name that may be null; any of the three category slots may also be null.
     */
    data class Category(val categoryName: String? = null)
}
