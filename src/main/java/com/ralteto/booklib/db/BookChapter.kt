package com.ralteto.booklib.db

import androidx.room.Entity

/**
 * 章节目录，chapterPos 为目录中从 0 开始的序号；content 在下载后才有。
 */
@Entity(tableName = "BookChapter", primaryKeys = ["bookId", "chapterPos"])
data class BookChapter(
    var bookId: Int = 0,
    var chapterPos: Int = 0,
    var chapterName: String? = null,
    var chapterUrl: String? = null,
    var content: String? = null
)
