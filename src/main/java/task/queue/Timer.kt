package task.queue

internal abstract class Timer constructor(val name: String, val enabled: Boolean) {
    @JvmField
    var group: TaskQueue? = null

    @JvmField
    var startTime = -1L

    abstract fun elapsed(): Long

    /**
     * Final, so log lines always show the name.
     */
    final override fun toString() = name
}
