package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 图书浏览记录
 */
@Entity(tableName = "BrowseHistory")
data class BrowseHistory(
    @PrimaryKey
    @ColumnInfo(name = "bookId")
    var bookId: Int = 0,
    @ColumnInfo(name = "bookName")
    var bookName: String = "",
    @ColumnInfo(name = "chapterName")
    var chapterName: String = "",
    @ColumnInfo(name = "chapter")
    var chapter: Int = 0,
    @ColumnInfo(name = "coverImg")
    var coverImg: String = "",
    @ColumnInfo(name = "lastReadTime")
    var lastReadTime: Long = 0,
    @ColumnInfo(name = "existShelf") //是否在书架
    var existShelf:Int=0,
    @ColumnInfo(name = "finish")
    var finish:Int=0
)
