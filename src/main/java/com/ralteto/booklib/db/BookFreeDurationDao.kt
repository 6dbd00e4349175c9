/*
 * Reads and writes each book's free-reading end time, one row per bookId. getFreeDuration reads
 * once and gives null when absent. getEntity returns a Flow that emits again whenever the table
 * changes.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BookFreeDurationDao {

    @Query("SELECT * FROM BookFreeDuration WHERE bookId = :bookId")
    fun getFreeDuration(bookId: Int): BookFreeDuration?

    @Query("SELECT * FROM BookFreeDuration WHERE bookId = :bookId")
    fun getEntity(bookId: Int): Flow<BookFreeDuration?>

    /**
     * REPLACE overwrites the book's earlier end time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(duration: BookFreeDuration)
}
