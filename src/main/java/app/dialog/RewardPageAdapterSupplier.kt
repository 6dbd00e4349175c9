/*
 * Builds a new RewardPageAdapter bound to the owning dialog's context on every call.
 */
package app.dialog

import com.welveno.novel.ui.adapter.RewardPageAdapter

internal class RewardPageAdapterSupplier(
    private val owner: RewardDialog,
) : () -> RewardPageAdapter {
    override fun invoke(): RewardPageAdapter {
        return RewardPageAdapter(owner.context)
    }
}
