/*
 * Resolves the default gift-pay button text color against the owning dialog's context each time it
 * is invoked.
 */
package app.dialog

import androidx.core.content.ContextCompat
import com.czxsxkkykj.xkkykjczxs.R

internal class DefaultButtonTextColorSupplier(
    private val owner: RewardDialog,
) : () -> Int {
    override fun invoke(): Int {
        return ContextCompat.getColor(owner.context, R.color.gift_pay_btn_default_txt)
    }
}
