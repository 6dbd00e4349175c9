/*
 * Turns each emitted bookmark list into chapter groups, one GroupEntity per distinct chapterPos,
 * in the order each chapter first appears, and passes the new list downstream. An empty input
 * emits an empty list.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.GroupEntity

import kotlinx.coroutines.flow.FlowCollector

class BookMarkFlowCollector<T>(private val collector: FlowCollector<ArrayList<GroupEntity>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = value as List<BookMark>
        val resultList: ArrayList<GroupEntity> = ArrayList<GroupEntity>()
        val cMap: HashMap<Int, ArrayList<BookMark>> = HashMap<Int, ArrayList<BookMark>>()
        for (bookMark in list) {
            if (cMap.containsKey(bookMark.chapterPos)) {
                cMap[bookMark.chapterPos]?.add(bookMark)
            } else {
                // One list instance is shared by the map and the group, so later bookmarks of this
                // chapter, added through the map, appear inside this group.
                val chapterList: ArrayList<BookMark> = ArrayList<BookMark>()
                chapterList.add(bookMark)
                cMap[bookMark.chapterPos] = chapterList
                // The title uses the first bookmark's chapterName and a 1-based number, so
                // chapterPos 2 with name "X" gives "第3章 X".
                val groupEntity: GroupEntity = GroupEntity(
                    ("第" + (bookMark.chapterPos + 1).toString() + "章 "
                            + bookMark.chapterName), chapterList
                )
                resultList.add(groupEntity)
            }
        }
        collector.emit(resultList)
    }
}
