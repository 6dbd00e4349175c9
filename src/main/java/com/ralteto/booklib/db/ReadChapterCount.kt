package com.ralteto.booklib.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ReadChapterCount")
data class ReadChapterCount(
    @PrimaryKey
    var bookId: Int = 0,
    var readCount: Int = 0
)
