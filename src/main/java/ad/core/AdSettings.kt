package ad.core

/**
 * The ad SDK's settings, and the consent states the launcher goes through.
 */
class AdSettings private constructor() {

    /** The app's channel and its ad code ids; the code holds none of them, so they are empty. */
    class Config {
        val channel = ""

        fun interstitialCodeId() = ""

        fun splashCodeId() = ""

        fun feedCodeId() = ""

        fun rewardCodeId() = ""
    }

    val config = Config()

    sealed interface ConsentState {
        /** Consent is given: go on to the splash ad. */
        object ConsentReady : ConsentState

        /** Consent is still to be asked: show the privacy dialog. */
        object ConsentNeeded : ConsentState
    }

    companion object {
        private val instance = AdSettings()

        fun getInstance() = instance
    }
}
