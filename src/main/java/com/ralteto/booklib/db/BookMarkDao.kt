/*
 * Bookmark storage: insert, delete by id or all, and a Flow of one book's marks, sorted by chapter
 * and then by time made.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BookMarkDao {

    /**
     * An id of 0 gets a generated id; REPLACE overwrites a mark whose id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(mark: BookMark)

    @Query("DELETE FROM BookMark WHERE id = :id")
    fun deleteMarkById(id: Long)

    @Query("SELECT * FROM BookMark WHERE bookId = :bookId ORDER BY chapterPos, markTime")
    fun getAllBookMarkOrderChapter(bookId: Int): Flow<List<BookMark>>

    @Query("DELETE FROM BookMark")
    fun deleteAll()
}
