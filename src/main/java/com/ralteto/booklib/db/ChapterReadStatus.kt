/*
 * Room row that records read state for one chapter of a book.
 */
package com.ralteto.booklib.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ChapterReadStatus")
data class ChapterReadStatus(
    @PrimaryKey(autoGenerate = true)
    var id:Int=0,
    @ColumnInfo(name = "bookId")
    var bookId:Int=0,
    @ColumnInfo(name = "chapterPos")
    var chapterPos:Int=0,
    @ColumnInfo(name = "readStatus")
    var readStatus:Int=0,
    @ColumnInfo(name = "finishTask")
    var finishTask:Int=0 //是否完成任务
)
