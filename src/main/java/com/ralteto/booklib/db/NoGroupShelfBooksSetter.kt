/*
 * Publishes the shelf books with no group to noGroupShelfBooks.
 */
package com.ralteto.booklib.db

class NoGroupShelfBooksSetter(private val viewModel: BookViewModel) {
    suspend operator fun invoke(list: List<BookShelf>) {
        viewModel.noGroupShelfBooks.value = list
    }
}
