package com.ralteto.booklib.db

/**
 * Deletes browse records by the bookId of each given entry.
 */
class BookViewModelDeleteBrowseHistory1(
    private val browse: List<BrowseHistory>,
    private val viewModel: BookViewModel
) {
    suspend operator fun invoke() {
        val one: MutableList<Int> = ArrayList()
        for (history in browse) {
            // Duplicate bookIds are kept, and an empty list still reaches the DAO.
            one.add(history.bookId)
        }
        viewModel.browseHistoryDao.deleteBrowseByIds(one)
    }
}
