/*
 * Publishes the grouped bookmark list to the view model's bookMarkLive.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.GroupEntity

class BookMarkSetter(private val viewModel: BookViewModel) {
    suspend operator fun invoke(list: ArrayList<GroupEntity>) {
        viewModel.bookMarkLive.value = list
    }
}
