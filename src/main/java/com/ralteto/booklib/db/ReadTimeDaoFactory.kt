/*
 * Fetches bookReadTimeDao from NovelBookDataBase.instance each time it is invoked.
 */
package com.ralteto.booklib.db

internal object ReadTimeDaoFactory : () -> BookReadTimeDao {

    override fun invoke(): BookReadTimeDao {
        return NovelBookDataBase.instance.bookReadTimeDao
    }
}
