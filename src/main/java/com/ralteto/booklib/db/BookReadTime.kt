/*
 * Reading time kept per book; bookId is the primary key, so one row per book.
 */
package com.ralteto.booklib.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BookReadTime")
data class BookReadTime(
    @PrimaryKey
    var bookId: Int = 0,
    var readTime: Long = 0
)
