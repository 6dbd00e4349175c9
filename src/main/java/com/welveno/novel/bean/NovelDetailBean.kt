package com.welveno.novel.bean

/** A book's detail: [categories] are its first, second and third category. */
data class NovelDetailBean(
    val book: Book = Book(),
    val categories: List<SubCategories> = emptyList(),
    val guessLike: List<GuessLike> = emptyList()
) {
    data class Book(
        val id: Int = 0,
        val book_name: String = "",
        val image: String = "",
        val author: String = "",
        val is_end: Int = 0,
        val brief: String = "",
        val word_count: Int = 0,
        val first_chapter_name: String = "",
        val first_chapter: String = ""
    )
}
