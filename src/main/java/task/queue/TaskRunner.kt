package task.queue

import java.util.logging.Logger

/** Holds the ready tasks of its queues; its backend starts a QueueRunner to run them. */
internal class TaskRunner(val backend: Backend) {

    interface Backend {
        fun nanoTime(): Long
        fun execute(runnable: Runnable)
    }

    private val ready = ArrayDeque<Task>()

    fun schedule(task: Task) {
        synchronized(this) { ready.addLast(task) }
        backend.execute(QueueRunner(this))
    }

    fun nextAction(): Task? = ready.removeFirstOrNull()

    companion object {
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)

        fun runAction(runner: TaskRunner, task: Task) {
            task.runOnce()
        }
    }
}
