package app.executor

import com.chad.library.adapter.base.BaseBinderAdapter
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class TaskExecutor<T>(
    config: BaseBinderAdapter.a_2
) {

    var executor: Executor? = null

    /**
     * Companion members are shared by every instance, whatever T is.
     */
    companion object{
        var executorService: ExecutorService? = null
        val lock = Any()
    }
}
