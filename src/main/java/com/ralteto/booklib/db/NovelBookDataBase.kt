package com.ralteto.booklib.db

/**
 * BookDatabase under the names the DAO helpers use.
 */
class NovelBookDataBase private constructor(private val db: BookDatabase) {
    val bookFreeDurationDao get() = db.bookFreeDurationDao()
    val shelfGroupDao get() = db.bookShelfGroupDao()
    val bookReadHistoryDao get() = db.readHistoryDao()
    val readChapterCountDao get() = db.readChapterCountDao()
    val bookReadTimeDao get() = db.bookReadTimeDao()
    val bookShelfDao get() = db.bookShelfDao()
    fun getBookChapterDao() = db.bookChapterDao()
    fun getBookMarkDao() = db.bookMarkDao()
    fun getBrowseHistoryDao() = db.browseHistoryDao()
    fun getChapterReadDao() = db.chapterReadStatusDao()

    companion object {
        @JvmField
        val instance = NovelBookDataBase(BookDatabase.getInstance())

        fun getInstance() = instance
    }
}
