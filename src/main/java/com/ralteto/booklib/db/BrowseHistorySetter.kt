/*
 * Publishes the given browse-history list to the view model's browseHistoryLive.
 */
package com.ralteto.booklib.db

class BrowseHistorySetter(private val viewModel: BookViewModel) {
    suspend operator fun invoke(list: List<BrowseHistory>) {
        viewModel.browseHistoryLive.value = list
    }
}
