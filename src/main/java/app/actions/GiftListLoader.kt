package app.actions

import app.dialog.RewardDialog
import com.welveno.novel.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The reward dialog's gifts from the server: gold-priced on its first page, yuan-priced on its second. */
suspend fun loadGiftList(dialog: RewardDialog) {
    val gifts = runCatching { getApi().getGiftList(hashMapOf()) }.getOrNull()?.data ?: return
    withContext(Dispatchers.Main) {
        dialog.rewardAdapter.value.run {
            pages.clear()
            pages.addAll(gifts.partition { it.is_point == 1 }.toList())
            notifyDataSetChanged()
        }
    }
}
