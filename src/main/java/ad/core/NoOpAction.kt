/*
 * Default onAdFinished for loadFeedAd, so finishing needs no handler.
 */
package ad.core

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
