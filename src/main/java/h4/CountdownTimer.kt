package h4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

/** A countdown from [start] to [end], one step per [unit]: each step calls the tick listeners, the end the finish listeners. */
class CountdownTimer(val end: Long, val unit: TimeUnit, val start: Long) {
    val tickListeners = ArrayList<(CountdownTimer, Long) -> Unit>()
    val finishListeners = ArrayList<(CountdownTimer, Long) -> Unit>()
    /** 1 while running. */
    var state = 0
    var count = start
    var scope: CoroutineScope? = null

    fun cancel() {
        state = 0
        scope?.cancel()
    }
}

/** The countdown's run, started after [delayMillis]. */
class CountdownBlock(private val timer: CountdownTimer, private val delayMillis: Long, c: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        while (timer.count > timer.end) {
            timer.tickListeners.forEach { it(timer, timer.count) }
            delay(timer.unit.toMillis(1))
            timer.count--
        }
        timer.state = 0
        timer.finishListeners.forEach { it(timer, timer.count) }
    }
}

/** Cancels [timer] when the lifecycle reaches [event]. */
class LifecycleBinding(private val event: Lifecycle.Event, private val timer: CountdownTimer) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) timer.cancel()
    }
}

/** Binds each (view) lifecycle owner that appears to [binding]. */
class LifecycleBindingObserver(private val binding: LifecycleBinding) : Observer<LifecycleOwner?> {
    override fun onChanged(value: LifecycleOwner?) {
        value?.lifecycle?.addObserver(binding)
    }
}
