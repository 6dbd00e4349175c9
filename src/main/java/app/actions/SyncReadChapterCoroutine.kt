/*
 * Reports the chapter index and name being read in the activity's book to the server and ignores
 * the response.
 */
package app.actions

import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.ReadBookActivity

suspend fun syncReadChapter(
    activity: ReadBookActivity,
    token: String?,
    index: Int,
    chapterName: String
) {
    try {
        val param = HashMap<String, String>()
        param["bookId"] = activity.bookId.toString()
        // A null token throws here and is caught below, so nothing is sent.
        param["token"] = token!!
        param["chapter"] = index.toString()
        param["chapterName"] = chapterName
        getApi().syncBookReadChapter(param)
    } catch (e: Throwable) {

    }
}
