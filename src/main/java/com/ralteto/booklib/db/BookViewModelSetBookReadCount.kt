/*
 * Extension that publishes a read count to the view model's bookReadCount holder.
 */
package com.ralteto.booklib.db

fun BookViewModel.setBookReadCount(count: Int) {
    bookReadCount.value = count
}
