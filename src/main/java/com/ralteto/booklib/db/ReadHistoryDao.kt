package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReadHistoryDao {

    @Query("SELECT EXISTS(SELECT 1 FROM ReadHistory WHERE bookId = :bookId)")
    fun existsRealRead(bookId: Int): Boolean

    @Query("SELECT * FROM ReadHistory WHERE bookId = :bookId")
    fun get(bookId: Int): ReadHistory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: ReadHistory)

    @Query("DELETE FROM ReadHistory")
    fun clear()
}
