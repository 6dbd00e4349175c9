/*
 * Wraps a lambda as an always-enabled task that runs it once and returns -1.
 */
package task.queue

internal class ActionTask constructor(
    name: String,
    private val action: () -> Unit,
) : Task(name, true) {

    override fun runOnce(): Long {
        action()
        return -1L
    }

}
