/*
 * Room database "book.db" holding the book tables, with one DAO accessor per table. getInstance
 * builds it on first use from the application context and returns that same instance afterwards.
 */
package com.ralteto.booklib.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Schema version 1; exportSchema false stops Room from writing a schema file.
 */
@Database(
    entities = [BookShelf::class, BookShelfGroup::class, BookChapter::class, BookMark::class, BookReadTime::class,
        BookFreeDuration::class, ReadChapterCount::class, ChapterReadStatus::class, BrowseHistory::class,
        ReadHistory::class],
    version = 1,
    exportSchema = false
)
abstract class BookDatabase : RoomDatabase() {
    abstract fun bookChapterDao(): BookChapterDao
    abstract fun readHistoryDao(): ReadHistoryDao
    abstract fun bookShelfDao(): BookShelfDao
    abstract fun bookReadTimeDao(): BookReadTimeDao
    abstract fun bookShelfGroupDao(): BookShelfGroupDao
    abstract fun browseHistoryDao(): BrowseHistoryDao
    abstract fun bookMarkDao(): BookMarkDao
    abstract fun chapterReadStatusDao(): ChapterReadStatusDao
    abstract fun bookFreeDurationDao(): BookFreeDurationDao
    abstract fun readChapterCountDao(): ReadChapterCountDao

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so even racing first calls build only one
         * database.
         */
        private val db by lazy {
            Room.databaseBuilder(core.appContext(), BookDatabase::class.java, "book.db").build()
        }

        fun getInstance(): BookDatabase = db
    }
}
