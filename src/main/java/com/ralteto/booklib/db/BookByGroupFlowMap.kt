/*
 * Builds a flow of flows: each group name from source yields a DAO query flow via
 * BookByGroupFlowCollector, which consumers must collect themselves.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookByGroupFlowMap(
    private val source: Flow<String?>,
    private val viewModel: BookViewModel
) : Flow<Flow<List<BookShelf>>> {
    override suspend fun collect(collector: FlowCollector<Flow<List<BookShelf>>>) {
        source.collect(
            BookByGroupFlowCollector(
                collector,
                viewModel
            )
        )
    }
}
