/*
 * Removes every group whose name equals shieldName from each emitted list and forwards the
 * remaining groups downstream as a new ArrayList, keeping their order.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.flow.FlowCollector

internal class AllGroupFilterCollector(
    private val collector: FlowCollector<ArrayList<BookShelfGroup>>,
    private val shieldName: String
) : FlowCollector<List<BookShelfGroup>> {
    override suspend fun emit(value: List<BookShelfGroup>) {
        val list = ArrayList<BookShelfGroup>()
        value.forEach {
            if (it.groupName != shieldName) list.add(it)
        }
        collector.emit(list)
    }
}
