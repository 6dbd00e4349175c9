/*
 * Room access to the BrowseHistory table, which holds at most one row per bookId because bookId is
 * its primary key. Methods returning Flow emit again whenever the table changes; the others run
 * once and synchronously on the calling thread.
 */
package com.ralteto.booklib.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface BrowseHistoryDao {

    /**
     * REPLACE means inserting a bookId that already exists overwrites that row, e.g. with a newer
     * chapter and lastReadTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertBrowseHistory(history: BrowseHistory)

    @Query("DELETE  FROM BrowseHistory where bookId in (:ids)")
    fun deleteBrowseByIds(ids:List<Int>)

    @Query("delete from BrowseHistory")
    fun deleteAll()

    @Delete
    fun delete(histories: List<BrowseHistory>)

    @Query("SELECT * FROM BrowseHistory")
    fun getAllHistory(): List<BrowseHistory>

    /**
     * Newest reads come first.
     */
    @Query("SELECT * FROM BrowseHistory order by lastReadTime desc")
    fun getAllBrowseHistory(): Flow<List<BrowseHistory>>


    /**
     * The Flow emits null while no row has this bookId.
     */
    @Query("SELECT * FROM BrowseHistory where bookId=:bid ")
    fun getBrowseHistoryById(bid: Int): Flow<BrowseHistory?>

    @Query("SELECT * FROM BrowseHistory where bookId=:bid ")
    fun getBookHistoryById(bid: Int): BrowseHistory?

    @Query("SELECT * FROM BrowseHistory order by lastReadTime desc limit 1 ")
    fun getNearestBrowse(): BrowseHistory?


    @Query("SELECT COUNT(*) FROM BrowseHistory")
    fun getBrowseHistoryCount(): Flow<Int>



}
