package com.ralteto.booklib.bean

import com.ralteto.booklib.db.BookMark

/**
 * 书签分组：header 为章节标题，children 为该章的书签。
 */
class GroupEntity(val header: String, val children: ArrayList<BookMark>)
