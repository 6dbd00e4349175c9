/*
 * Ignores the collector and any cause, and simply runs onComplete whenever invoked.
 */
package app.shelf

import kotlinx.coroutines.flow.FlowCollector

/**
 * 倒计时异常处理.
 */
class CountDownErrorHandler(private val onComplete: () -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<Int>, cause: Throwable?) {
        onComplete()
    }
}
