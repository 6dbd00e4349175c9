/*
 * Marks the browse-history entries whose book is on the shelf by setting existShelf to 1 on those
 * same objects, then forwards the same list. Shelf ids are queried again on every emission.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.FlowCollector

class BrowseHistoryFlowCollector<T>(
    private val collector: FlowCollector<List<BrowseHistory>>,
    private val viewModel: BookViewModel
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = value as List<BrowseHistory>
        val bids: List<Int> = viewModel.shelfDao.getAllBookId()
        // With an empty shelf the loop is skipped, and no entry is ever reset to 0.
        if (bids.isNotEmpty()) {
            for (browseHistory in list) {
                if (bids.contains(browseHistory.bookId)) {
                    browseHistory.existShelf = 1
                }
            }
        }
        collector.emit(list)
    }
}
