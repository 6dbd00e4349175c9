/*
 * Uploads book ids as shelf history for the current user. Once the request returns without
 * throwing, it starts NetShelfLoader on the IO dispatcher with the same token and ids. The user
 * comes from UserCache, restored from the shared-preferences JSON when absent; a fresh UserBean's
 * token is used if none exists. Failures are dropped silently.
 */
package app.shelf

import android.content.Context
import com.welveno.novel.bean.UserBean
import com.welveno.novel.net.api
import com.welveno.novel.ui.fragment.ShelfHistoryFragment
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserCache
import java.util.HashMap

class ShelfHistoryUploadTask(private val fragment: ShelfHistoryFragment, private val bookIds: List<Int>) {

    suspend fun CoroutineScope.invoke() {
        kotlin.runCatching {
            val context = fragment.requireContext()
            val hashMap = HashMap<String, String>()
            // Restore the cached user from preferences when it is not loaded yet
            if (UserCache.userBean == null) {
                val userBeanJson = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).getString("user_info_bean_json", "")
                if (!userBeanJson.isNullOrEmpty()) {
                    val gson = Gson()
                    val type = UserCache.UserBeanTypeToken().type
                    UserCache.userBean = gson.fromJson(userBeanJson, type)
                }
            }
            hashMap["token"] = (UserCache.userBean ?: UserBean()).token
            // Ids are joined with commas, so [3, 7] gives "3,7" and an empty list gives an empty
            // string.
            hashMap["bookIds"] = bookIds.joinToString(",")
            api.addShelfHistory(hashMap)
        }.also { result ->
            if (result.isSuccess) {
                // requireContext is outside runCatching here, so a detached fragment's exception
                // reaches the caller.
                val context = fragment.requireContext()
                if (UserCache.userBean == null) {
                    val userBeanJson = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).getString("user_info_bean_json", "")
                    if (!userBeanJson.isNullOrEmpty()) {
                        val gson = Gson()
                        val type = UserCache.UserBeanTypeToken().type
                        UserCache.userBean = gson.fromJson(userBeanJson, type)
                    }
                }
                val token = (UserCache.userBean ?: UserBean()).token
                // Launched on fragment, not on the receiver scope of invoke.
                fragment.launch(Dispatchers.IO) {
                    NetShelfLoader(token, bookIds, fragment).load()
                }
            }
        }
    }
}
