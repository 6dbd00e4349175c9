/*
 * Books become LocalShelfBook items and groups with covers become LocalShelfGroup items; both copy
 * createTime so one comparator can order them together.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.BookAndGroup
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup

/**
 * 将 平铺书架数据 和 分组数据 转换为 多种Item混合类型集合，按创建时间倒序排列
 */
internal class BookShelfCombiner {
    suspend operator fun invoke(
        localBooks: List<BookShelf>,
        groupList: List<BookAndGroup>
    ): ArrayList<LocalShelf> {
        val shelfList = ArrayList<LocalShelf>()
        localBooks.forEach {
            // Null bookName and coverImg become empty strings before the item is built.
            val shelfBook = LocalShelfBook(
                it.bookName ?: "",
                it.coverImg ?: "",
                it.bookId,
                it.finish,
                it.haveRead,
                it.recommend,
                it.chapterName
            )
            // Copied after construction because the sort below orders items by createTime.
            shelfBook.createTime = it.createTime
            shelfList.add(shelfBook)
        }
        //跳过没有封面数据的分组
        val list = ArrayList<BookAndGroup>()
        groupList.forEach {
            if (it.coverList.isNotEmpty()) list.add(it)
        }
        list.forEach {
            val item = LocalShelfGroup(
                it.group.localId,
                it.group.groupNetID,
                it.group.groupName,
                it.coverList
            )
            item.createTime = it.group.createTime
            shelfList.add(item)
        }
        // Comparing o2 with o1 sorts newest first, so times 300, 100, 200 become 300, 200, 100;
        // ties keep books ahead of groups, and the size check skips lists with fewer than two
        // items.
        if (shelfList.size > 1) shelfList.sortWith { o1, o2 ->
            compareValues(
                o2.createTime,
                o1.createTime
            )
        }
        return shelfList
    }
}
