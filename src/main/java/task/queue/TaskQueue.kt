/*
 * Tags each scheduled task with this queue, then hands it to the runner.
 */
package task.queue

internal class TaskQueue(val taskRunner: TaskRunner, val name: String) {

    fun schedule(task: Task) {
        task.group = this
        taskRunner.schedule(task)
    }
}
