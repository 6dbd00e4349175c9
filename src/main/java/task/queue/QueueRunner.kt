package task.queue

import java.util.logging.Level

/** Runs the ready tasks of the task runner one after another until none is left. */
internal class QueueRunner(
  private val taskRunner: TaskRunner
) : Runnable {
  override fun run() {
    while (true) {
      // Only the lookup runs under the runner's lock; the task itself runs unlocked. A null action
      // means nothing is ready, and this thread exits.
      val task = synchronized(taskRunner) { taskRunner.nextAction() } ?: return
      val group = task.group!!
      var startNs = -1L
      val loggingEnabled = TaskRunner.logger.isLoggable(Level.FINE)

      if (loggingEnabled) {
        startNs = group.taskRunner.backend.nanoTime()
        TaskLogger.logTiming(task, group, "starting")
      }

      var completedNormally = false
      try {
        try {
          TaskRunner.runAction(taskRunner, task)
        } catch (e: Throwable) {
          // If the task is crashing start another thread to service the queues.
          taskRunner.backend.execute(this)
          throw e
        }
        // Set only after runAction returns; the finally block uses it to log "finished" or
        // "failed".
        completedNormally = true
      } finally {
        if (loggingEnabled) {
          val elapsed = TaskLogger.formatDuration(group.taskRunner.backend.nanoTime() - startNs)
          if (completedNormally) {
            TaskLogger.logTiming(task, group, "finished run in $elapsed")
          } else {
            TaskLogger.logTiming(task, group, "failed a run in $elapsed")
          }
        }
      }
    }
  }
}
