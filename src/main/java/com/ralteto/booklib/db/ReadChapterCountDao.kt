package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReadChapterCountDao {

    @Query("SELECT readCount FROM ReadChapterCount WHERE bookId = :bookId")
    fun getBookReadCount(bookId: Int): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(count: ReadChapterCount)

    @Query("DELETE FROM ReadChapterCount")
    fun deleteAll()
}
