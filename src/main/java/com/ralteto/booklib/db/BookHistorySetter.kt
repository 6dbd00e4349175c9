/*
 * Stores a browse history entry, or null, in viewModel.bookBrowseLive.
 */
package com.ralteto.booklib.db

internal class BookHistorySetter(private val viewModel: BookViewModel) {

    suspend operator fun invoke(history: BrowseHistory?) {
        viewModel.bookBrowseLive.value = history
    }
}
