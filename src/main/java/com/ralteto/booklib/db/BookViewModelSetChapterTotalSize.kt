/*
 * Extension that publishes the total chapter count to the bookChapterSize holder.
 */
package com.ralteto.booklib.db

fun BookViewModel.setChapterTotalSize(size: Int) {
    bookChapterSize.value = size
}
