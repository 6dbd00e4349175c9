/*
 * Pushes a group list into viewModel.allGroups, replacing its previous value.
 */
package com.ralteto.booklib.db

internal class AllGroupSetter(private val viewModel: BookViewModel) {

    suspend operator fun invoke(list: ArrayList<BookShelfGroup>) {
        viewModel.allGroups.value = list
    }
}
