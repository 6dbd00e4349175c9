package com.welveno.novel.bean

import com.ralteto.booklib.bean.UserBookData
import com.ralteto.booklib.bean.UserGroupData

/** The account's shelf: books in no group, and the groups with their books. */
data class ShelfData(
    val userBooks: List<UserBookData> = emptyList(),
    val userGroup: List<UserGroupData> = emptyList()
)
