package page

import com.ralteto.booklib.db.BookDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The block ReadBookActivity launches on a page change: stores the loader's reading position. */
class SaveReadHistoryTask(private val loader: PageLoader, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val history = loader.readHistory?.copy() ?: return
        withContext(Dispatchers.IO) { BookDatabase.getInstance().readHistoryDao().insert(history) }
    }
}
