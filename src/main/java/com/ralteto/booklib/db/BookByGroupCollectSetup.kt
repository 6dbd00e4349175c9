/*
 * Copies each list from source into viewModel.groupBooks; collectLatest cancels an unfinished
 * update once a newer list arrives.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class BookByGroupCollectSetup(
    private val viewModel: BookViewModel
) {
    suspend operator fun invoke(source: Flow<List<BookShelf>>) {
        source.collectLatest {
            viewModel.groupBooks.value = it
        }
    }
}
