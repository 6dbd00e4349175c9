package com.ralteto.booklib.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to source anew and routes every list through BrowseHistoryFlowCollector.
 */
internal class BrowseHistoryFlowMap(
    private val source: Flow<List<BrowseHistory>>,
    private val viewModel: BookViewModel
) : Flow<List<BrowseHistory>> {
    override suspend fun collect(collector: FlowCollector<List<BrowseHistory>>) {
        source.collect(
            BrowseHistoryFlowCollector(
                collector,
                viewModel
            )
        )
    }
}
