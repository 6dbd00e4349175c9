/*
 * Fetches the user's shelf with the given token and passes its books and groups to the view model
 * to merge into local storage.
 */
package app.shelf

import com.welveno.novel.net.getApi
import com.welveno.novel.ui.fragment.BookShelfFragment

class LoadNetShelfCoroutine(private val token: String, private val fragment: BookShelfFragment) {
    suspend fun run() {
        val response = runCatching {
            val params = HashMap<String, String>()
            params["token"] = token
            getApi().loadShelf(params)
        }.getOrNull() // runCatching 捕获 suspend 抛错，返回 Result 后用 getOrNull

        // Thrown errors, non-200 codes and a null or empty book list all end the call silently.
        if (null!=response){
            if (response.code == 200){
                if (!response.data.userBooks.isNullOrEmpty()){
                    fragment.viewModel.syncNetBooksToLocal(response.data.userBooks, response.data.userGroup)
                }
            }
        }
    }
}
