/*
 * Turns each group name, null included, into the flow returned by shelfDao.getBookByGroup and
 * emits that inner flow without collecting it.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookByGroupFlowCollector(
    private val collector: FlowCollector<Flow<List<BookShelf>>>,
    private val viewModel: BookViewModel
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(viewModel.shelfDao.getBookByGroup(value))
    }
}
