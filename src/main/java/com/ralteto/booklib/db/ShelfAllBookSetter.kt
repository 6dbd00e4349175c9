/*
 * Publishes the same map instance, so later edits to it change the held value without notifying
 * observers.
 */
package com.ralteto.booklib.db

class ShelfAllBookSetter(
    private val viewModel: BookViewModel,
    private val bookMap: HashMap<Int, BrowseHistory>
) {
    suspend operator fun invoke() {
        viewModel.shelfAllBook.value = bookMap
    }
}
