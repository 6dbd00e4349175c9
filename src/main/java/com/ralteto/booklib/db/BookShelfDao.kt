package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BookShelfDao {

    @Query("SELECT bookId FROM BookShelf")
    fun getShelfBookId(): List<Int>

    @Query("SELECT bookId FROM BookShelf")
    fun getAllBookId(): List<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(books: List<BookShelf>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(book: BookShelf)

    @Query("SELECT * FROM BookShelf WHERE bookId = :bookId")
    fun getBookById(bookId: Int): BookShelf?

    @Query("SELECT * FROM BookShelf WHERE bookId = :bookId")
    fun getShelfBook(bookId: Int): Flow<BookShelf?>

    /**
     * The newest createTime among the group's books, 0 for an empty group.
     */
    @Query("SELECT IFNULL(MAX(createTime), 0) FROM BookShelf WHERE groupName = :gName")
    fun getBookByGroupOrderTime(gName: String): Long

    @Query("UPDATE BookShelf SET groupName = :gName WHERE bookId IN (:ids)")
    fun updateGroupByBookId(gName: String, ids: List<Int>)

    @Query("DELETE FROM BookShelf WHERE bookId IN (:ids)")
    fun deleteShelfBook(ids: List<Int>)

    @Query("UPDATE BookShelf SET groupName = :newName WHERE groupName = :oldName")
    fun updateBookGroupName(newName: String, oldName: String)

    @Query("SELECT * FROM BookShelf WHERE groupName = '' ORDER BY createTime DESC")
    fun getAllShelfBookNoGroup(): Flow<List<BookShelf>>

    @Query("SELECT * FROM BookShelf WHERE groupName = :name ORDER BY createTime DESC")
    fun getBookByGroup(name: String?): Flow<List<BookShelf>>

    @Query("SELECT bookId FROM BookShelf WHERE groupName = ''")
    fun getAllBookIdNotGroup(): List<Int>

    @Query("DELETE FROM BookShelf WHERE localBook = :local")
    fun deleteBookByLocal(local: Int)

    @Query("UPDATE BookShelf SET readChapter = :chapter, chapterName = :chapterName, haveRead = 1 WHERE bookId = :bookId")
    fun updateBookChapter(bookId: Int, chapter: Int, chapterName: String)

    @Query("UPDATE BookShelf SET createTime = :time WHERE bookId = :bookId")
    fun updateShelfTime(time: Long, bookId: Int)

    @Query("DELETE FROM BookShelf WHERE bookId = :bookId")
    fun deleteBookByBookId(bookId: Int)
}
