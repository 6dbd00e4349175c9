package ad.core

/** The privacy dialog's two answers. */
interface PrivacyGate {
    fun onDenied()

    fun agree(afterCall: () -> Unit)
}
