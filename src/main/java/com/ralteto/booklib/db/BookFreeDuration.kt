package com.ralteto.booklib.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * End of a book's free-reading period, on the SystemClock.elapsedRealtime() clock.
 */
@Entity(tableName = "BookFreeDuration")
data class BookFreeDuration(
    @PrimaryKey
    var bookId: Int = 0,
    var endReadTime: Long = 0
)
