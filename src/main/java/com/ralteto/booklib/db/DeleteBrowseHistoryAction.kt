/*
 * Gathers the bookId of each given entry and deletes them all in one DAO call. Duplicate ids are
 * passed through unchanged.
 */
package com.ralteto.booklib.db

class DeleteBrowseHistoryAction(
    private val browse: List<BrowseHistory>,
    private val viewModel: BookViewModel
) {
    suspend operator fun invoke() {
        val ids: MutableList<Int> = ArrayList()
        for (history in browse) {
            ids.add(history.bookId)
        }
        viewModel.browseHistoryDao.deleteBrowseByIds(ids)
    }
}
