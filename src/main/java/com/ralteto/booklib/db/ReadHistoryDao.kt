package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ReadHistoryDao {

    @Query("SELECT EXISTS(SELECT 1 FROM ReadHistory WHERE bookId = :bookId)")
    fun existsRealRead(bookId: Int): Boolean

    @Query("DELETE FROM ReadHistory")
    fun clear()
}
