package shelf

import com.ralteto.booklib.bean.ShelfHistory
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.fragment.ShelfHistoryFragment
import user.UserCache

/** Puts reading-history books on the account's shelf, then on the local one; historyAddShelfLive tells the fragment. */
class ShelfAddTask(private val fragment: ShelfHistoryFragment, histories: List<ShelfHistory>) {
    private val histories = histories.toList()

    suspend fun run() {
        val token = UserCache.getUser(fragment.requireContext()).token
        val ids = histories.joinToString(",") { "${it.book_id}" }
        // A failed request still adds the books here; the next shelf sync uploads them.
        runCatching { getApi().addBookShelf(hashMapOf("token" to token, "ids" to ids)) }
        fragment.viewModel.addHistoryToShelf(histories)
    }
}
