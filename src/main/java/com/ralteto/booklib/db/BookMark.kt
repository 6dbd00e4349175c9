package com.ralteto.booklib.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 书签。markTime is epoch milliseconds; page is the page of the chapter it was made on.
 */
@Entity(tableName = "BookMark")
data class BookMark(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var bookId: Int = 0,
    var chapterPos: Int = 0,
    var chapterName: String = "",
    var markContent: String = "",
    var markTime: Long = 0,
    var page: Int = 0
)
