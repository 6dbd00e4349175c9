/*
 * Publishes the given book ids to the view model's bookIdLive when invoked.
 */
package com.ralteto.booklib.db

class BookIdSetter(private val viewModel: BookViewModel, private val ids: List<Int>) {
    suspend operator fun invoke() {
        viewModel.bookIdLive.value = ids
    }
}
