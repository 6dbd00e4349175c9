package com.ralteto.booklib.bean

/**
 * 目录中的一章，as the server's catalogue lists it.
 */
data class BookCatalogue(val chapterName: String? = null, val chapterUrl: String? = null)
