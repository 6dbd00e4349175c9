/*
 * Holds a suggested book: its id, cover image and name.
 */
package com.welveno.novel.bean

data class GuessLike(val id: Int = 0, val image: String = "", val book_name: String = "")
