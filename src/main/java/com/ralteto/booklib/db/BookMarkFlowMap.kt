/*
 * Presents a bookmark-list flow as a flow of chapter groups. Each collect call collects the
 * upstream again, and every list passes through BookMarkFlowCollector.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.GroupEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookMarkFlowMap(private val upstream: Flow<List<BookMark>>) :
    Flow<ArrayList<GroupEntity>> {

    override suspend fun collect(collector: FlowCollector<ArrayList<GroupEntity>>) {
        upstream.collect(BookMarkFlowCollector(collector))
    }
}
