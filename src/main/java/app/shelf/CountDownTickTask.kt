/*
 * Forwards each integer tick unchanged to the callback from suspending code.
 */
package app.shelf

class CountDownTickTask(private val callback: (Int) -> Unit) {

    suspend fun invoke(it: Int) {
        callback(it)
    }
}
