/*
 * Emits startValue down to zero into the collector, waiting one second after each value, including
 * zero.
 */
package app.shelf

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 倒计时.
 */
class CountDownCoroutine(private val startValue: Int) {
    suspend fun countDown(collector: FlowCollector<Int>) {
        for (i in startValue downTo 0) {
            collector.emit(i)
            delay(1000)
        }
    }
}
