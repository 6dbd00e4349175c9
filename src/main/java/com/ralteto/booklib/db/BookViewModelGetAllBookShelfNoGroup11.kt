package com.ralteto.booklib.db

class BookViewModelGetAllBookShelfNoGroup11(private val viewModel: BookViewModel) {
    suspend operator fun invoke(list: List<BookShelf>) {
        // Assigned through setValue, so this must be invoked on the main thread.
        viewModel.noGroupShelfBooks.value = list
    }
}
