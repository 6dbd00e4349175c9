/*
 * Looks up readChapterCountDao on NovelBookDataBase.instance at every call.
 */
package com.ralteto.booklib.db

internal object ReadChapterCountDaoFactory : () -> ReadChapterCountDao {

    override fun invoke(): ReadChapterCountDao {
        return NovelBookDataBase.instance.readChapterCountDao
    }
}
