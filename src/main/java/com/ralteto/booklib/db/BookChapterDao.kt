/*
 * Room access to the BookChapter table, whose rows are keyed by book id and chapter position.
 * addChapter numbers a catalogue 0, 1, 2… in list order and inserts it in one transaction. Other
 * queries read the ordered catalogue, list positions still lacking content, fetch one chapter's
 * text, count a book's chapters or delete rows.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ralteto.booklib.bean.BookCatalogue

@Dao
interface BookChapterDao {

    /**
     * Stores the catalogue in its order; chapters already stored keep their downloaded content.
     */
    @Transaction
    fun addChapter(bookId: Int, list: List<BookCatalogue>) {
        // The list index becomes chapterPos, so the third catalogue entry is stored at position 2,
        // with null content.
        insert(list.mapIndexed { i, c -> BookChapter(bookId, i, c.chapterName, c.chapterUrl) })
    }

    /**
     * IGNORE skips any row whose bookId and chapterPos already exist, so content saved through
     * updateChapter survives a later re-sync.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(chapters: List<BookChapter>)

    @Query("SELECT * FROM BookChapter WHERE bookId = :bookId ORDER BY chapterPos")
    fun getBookChaptersById(bookId: Int): List<BookChapter>

    @Query("SELECT chapterPos FROM BookChapter WHERE bookId = :bookId")
    fun getChapterIds(bookId: Int): List<Int>

    /**
     * IFNULL counts both null and empty content as not yet downloaded.
     */
    @Query("SELECT chapterPos FROM BookChapter WHERE bookId = :bookId AND IFNULL(content, '') = ''")
    fun getEmptyContentChapter(bookId: Int): List<Int>

    /**
     * Null when no row has this book and position.
     */
    @Query("SELECT content FROM BookChapter WHERE bookId = :bookId AND chapterPos = :chapId")
    fun getChapterContent(bookId: Int, chapId: Int): String?

    @Query("SELECT COUNT(*) FROM BookChapter WHERE bookId = :bookId")
    fun getChapterSizeByBookId(bookId: Int): Int

    @Query("DELETE FROM BookChapter")
    fun deleteAll()

    @Query("DELETE FROM BookChapter WHERE bookId = :bookId")
    fun deleteChapterByBookId(bookId: Int)

    @Update
    fun updateChapter(chapter: BookChapter)
}
