/*
 * Holds a bookstore banner: an image that may be null, and a book id.
 */
package com.welveno.novel.bean

data class BookStoreBannerData(val imgUrl: String? = null, val bookId: Int = 0)
