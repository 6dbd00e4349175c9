/*
 * Base for named tasks; group starts null and startTime starts at -1 until they are assigned.
 */
package task.queue

internal abstract class Task constructor(val name: String, val enabled: Boolean) {
    @JvmField
    var group: TaskQueue? = null

    @JvmField
    var startTime = -1L

    abstract fun runOnce(): Long

    final override fun toString() = name
}
