/*
 * Sets existShelf to true when a shelf record was found, and to false for null.
 */
package com.ralteto.booklib.db

class ExistShelfSetter(private val viewModel: BookViewModel) {
    suspend operator fun invoke(shelf: BookShelf?) {
        viewModel.existShelf.value = shelf != null
    }
}
