/*
 * Extension that publishes a browse-history count to the view model's browseCount holder.
 */
package com.ralteto.booklib.db

fun BookViewModel.setBrowseHistoryCount(count: Int) {
    browseCount.value = count
}
