/*
 * Resolves the black color resource against the owning dialog's context each time it is invoked.
 */
package app.dialog

import androidx.core.content.ContextCompat
import com.czxsxkkykj.xkkykjczxs.R

internal class BlackColorSupplier(
    private val owner: RewardDialog,
) : () -> Int {
    override fun invoke(): Int {
        return ContextCompat.getColor(owner.context, R.color.black)
    }
}
