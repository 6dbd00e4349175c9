package app.dialog

import androidx.core.content.ContextCompat
import com.kwad.sdk.R

internal class BlackColorSupplier(
    private val owner: RewardDialog,
) : () -> Int {
    /**
     * The colour comes from the imported library R, not the app's own R.
     */
    override fun invoke(): Int {
        return ContextCompat.getColor(owner.context, R.color.black)
    }
}
