/*
 * Saves and lists per-book reading time; REPLACE overwrites a book's earlier value rather than
 * adding to it.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BookReadTimeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(readTime: BookReadTime)

    @Query("SELECT * FROM BookReadTime")
    fun getAll(): List<BookReadTime>
}
