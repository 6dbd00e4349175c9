/*
 * Builds timing log lines and fixed-width duration strings for the task runner's logger.
 */
package task.queue

internal object TaskLogger {

    @JvmStatic
    fun logTiming(task: Task, group: TaskQueue, message: String) {
        // The message is left-justified to 22 characters so the task names line up across lines.
        TaskRunner.logger.fine(group.name + " " + "%-22s".format(message) + ": " + task.name)
    }

    @JvmStatic
    fun formatDuration(ns: Long): String {
        // Rounds half away from zero to µs, ms or s, padded to six characters; for example,
        // 1,499,999 ns gives (1,499,999+500,000)/1,000,000 = 1 ms.
        return "%6s".format(when {
            ns <= -999500000L -> "${(ns - 500000000) / 1000000000} s "
            ns <= -999500L -> "${(ns - 500000) / 1000000} ms"
            ns <= 0L -> "${(ns - 500) / 1000} \u00b5s"
            ns < 999500L -> "${(ns + 500) / 1000} \u00b5s"
            ns < 999500000L -> "${(ns + 500000) / 1000000} ms"
            else -> "${(ns + 500000000) / 1000000000} s "
        })
    }

}
