/*
 * Wraps a lambda as a Runnable, for example for runOnUiThread, and every kind value calls the same
 * callback.
 */
package ad.core

class CallbackRunnable(private val kind: Int, private val callback: () -> Unit) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                callback()
            }

            else -> {
                callback()
            }
        }
    }
}
