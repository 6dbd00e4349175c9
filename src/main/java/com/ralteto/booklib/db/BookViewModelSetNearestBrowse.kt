/*
 * Extension that publishes the most recently browsed book to the nearestBrowse holder.
 */
package com.ralteto.booklib.db

fun BookViewModel.setNearestBrowse(book: BrowseHistory) {
    nearestBrowse.value = book
}
