/*
 * Extension that publishes a chapter list to the view model's bookChapter holder.
 */
package com.ralteto.booklib.db

fun BookViewModel.setChapter(list: List<BookChapter>) {
    bookChapter.value = list
}
