/*
 * Each collect subscribes to source again and wraps the downstream collector in
 * AllGroupFilterCollector, so groups named shieldName never reach the caller.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AllGroupFilterFlow(
    private val source: Flow<List<BookShelfGroup>>,
    private val shieldName: String
) : Flow<ArrayList<BookShelfGroup>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<BookShelfGroup>>) {
        source.collect(
            AllGroupFilterCollector(
                collector,
                shieldName
            )
        )
    }
}
