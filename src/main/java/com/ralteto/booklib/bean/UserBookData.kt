package com.ralteto.booklib.bean

/**
 * A book of the server's shelf. createTime is "yyyy-MM-dd HH:mm:ss".
 */
data class UserBookData(
    val bookId: Int = 0,
    val book: Book = Book(),
    val chapter: Int = 0,
    val chapter_name: String = "",
    val createTime: String = ""
) {
    data class Book(val bookName: String = "", val image: String = "", val isEnd: Int = 0, val isRecommend: Int = 0)
}
