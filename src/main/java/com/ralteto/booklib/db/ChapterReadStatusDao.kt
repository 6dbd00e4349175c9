package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChapterReadStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChapterStatus(status: ChapterReadStatus)

    @Query("SELECT * FROM ChapterReadStatus WHERE bookId = :bookId AND finishTask = 0 LIMIT 1")
    fun getChapterNotFinish(bookId: Int): ChapterReadStatus?

    @Query("SELECT * FROM ChapterReadStatus WHERE bookId = :bookId AND chapterPos = :pos LIMIT 1")
    fun getChapterStatus(bookId: Int, pos: Int): ChapterReadStatus?

    @Query("UPDATE ChapterReadStatus SET finishTask = :type WHERE bookId = :bid")
    fun updateChapterFinishType(bid: Int, type: Int)

    @Query("DELETE FROM ChapterReadStatus")
    fun deleteAll()
}
