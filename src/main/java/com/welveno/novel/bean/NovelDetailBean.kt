package com.welveno.novel.bean

data class NovelDetailBean(val book: Book = Book()) {
    data class Book(
        val id: Int = 0,
        val book_name: String = "",
        val image: String = "",
        val author: String = "",
        val is_end: Int = 0
    )
}
