/*
 * Holds an optional per-instance executor and, in the companion, an executor service and a lock
 * object shared by every instance.
 */
package app.executor

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class TaskExecutor<T>(
    config: DiffUtil.ItemCallback<T>
) {

    var executor: Executor? = null

    companion object{
        var executorService: ExecutorService? = null
        val lock = Any()
    }
}
