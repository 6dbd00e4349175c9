/*
 * Asks the server for the current book's ad-free purchase info, adding a token when one is given.
 * On code 200 it stores the pay status, price and brief on the reading screen and fills in a
 * missing author. On code 201 it restores the cached user, starts a background token task and
 * shows the remove-book dialog with the server's message. Failed requests return silently.
 */
package app.actions

import android.content.Context
import android.content.SharedPreferences
import com.welveno.novel.bean.UserBean
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.ReadBookActivity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserCache

/**
 * A null or empty token is left out of the request map.
 */
suspend fun CoroutineScope.getAdFreePrice(activity: ReadBookActivity, token: String?) {
    // Unlike the other loaders, a failure here gives no toast.
    val response = runCatching {
        val data = HashMap<String, String>()
        data["bookId"] = activity.bookId.toString()
        if (!token.isNullOrEmpty()) {
            data["token"] = token
        }
        getApi().getBookAdFreePrice(data)
    }.getOrNull() ?: return

    if (response.code == 200) {
        activity.apply {
            // These fields are set on the caller's thread, and only the author label update
            // switches to Main.
            purchaseState = response.data.pay_status
            buyTag = response.data.price
            buyExtra = response.data.brief
            // The server's author is used only when the screen has none, so a known author is
            // never overwritten.
            if (bookAuthor.isNullOrEmpty()) {
                bookAuthor = response.data.author
                withContext(Dispatchers.Main) { binding.tvAuthor.text = "作者: $bookAuthor" }
            }
        }
    } else if (response.code == 201) {
        if (UserCache.userBean == null) {
            val sharedPref: SharedPreferences = activity.getSharedPreferences(
                "user_info_bean_json",
                Context.MODE_PRIVATE
            )
            val userJson = sharedPref.getString("user_info_bean_json", "")

            if (userJson?.isNotEmpty() == true) {
                UserCache.userBean = (
                    Gson().fromJson(
                        userJson,
                        UserBean::class.java
                    )
                )
            }
        }
        // This token comes from the cached user, not from the token parameter.
        val token = (UserCache.userBean ?: UserBean()).token

        if (token?.isNotEmpty() == true) {
            // The task runs in the activity's scope on IO and is not awaited, so the dialog shows
            // regardless of its outcome.
            activity.launch(Dispatchers.IO) { LoadTokenDataTask(token).run() }
        }

        withContext(Dispatchers.Main) {
            activity.removeBookDialog.show(
                name = activity.bookName,
                tips = response.msg
            )
        }
    }
}
