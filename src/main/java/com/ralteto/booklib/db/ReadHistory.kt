package com.ralteto.booklib.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The reader's saved position in a book.
 */
@Entity(tableName = "ReadHistory")
data class ReadHistory(
    @PrimaryKey
    var bookId: Int = 0,
    var chapter: Int = 0,
    var page: Int = 0
)
