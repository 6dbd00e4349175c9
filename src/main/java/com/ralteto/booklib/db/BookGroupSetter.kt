/*
 * Stores a LocalShelf list in viewModel.indexShelfData, replacing whatever list it held.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.LocalShelf

internal class BookGroupSetter(private val viewModel: BookViewModel) {

    suspend operator fun invoke(list: ArrayList<LocalShelf>) {
        viewModel.indexShelfData.value = list
    }
}
