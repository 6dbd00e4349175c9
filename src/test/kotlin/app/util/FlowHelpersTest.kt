/*
 * Runs each CommonUtils flow helper on small flowOf or flow builders under runBlocking, so every
 * result is known exactly; timing matters only in the conflated buffer check.
 */
package app.util

import app.util.CommonUtils.Companion.catchUpstream
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class FlowHelpersTest {

    @Test
    fun aConflatedBufferKeepsOnlyTheLatestValueForASlowCollector() = runBlocking {
        val seen = mutableListOf<Any?>()
        // -1 is kotlinx's CONFLATED size. Value 1 reaches the collector at once, and while it
        // sleeps 50 ms, 2 is overwritten by 3, so the collector sees 1 then 3.
        CommonUtils.buffer(flow { for (i in 1..3) emit(i) }, -1).collect {
            seen += it
            delay(50)
        }
        assertEquals(listOf(1, 3), seen)
        // -3 is neither non-negative nor one of the special sizes, so it is rejected when the
        // buffer is built, before any collection.
        val error = assertThrows(IllegalArgumentException::class.java) { CommonUtils.buffer(flowOf(1), -3) }
        assertEquals("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was -3", error.message)
    }

    @Test
    fun firstValuesAndRepeatsAreFilteredAsNamed() = runBlocking {
        assertEquals(1, CommonUtils.firstValue(flowOf(1, 2)))
        // Only neighbouring duplicates are dropped: the last 1 stays because a 2 came before it.
        assertEquals(listOf(1, 2, 1), CommonUtils.dropRepeats(flowOf(1, 1, 2, 2, 1)).toList())
    }

    @Test
    fun catchUpstreamReturnsUpstreamErrorsAndRethrowsDownstreamOnes() = runBlocking {
        val upstream = IOException("read")
        // The upstream fails after its one value is taken, and catchUpstream returns that
        // exception instead of throwing it.
        assertSame(upstream, flow { emit(1); throw upstream }.catchUpstream(FlowCollector { }))
        val downstream = IllegalStateException("collector")
        // An exception from the collector itself is not caught but reaches the caller.
        val thrown = runCatching { flowOf(1).catchUpstream(FlowCollector { throw downstream }) }.exceptionOrNull()
        assertSame(downstream, thrown)
    }

    @Test
    fun recoverResultReadsAFinishedDeferred() {
        val failure = IOException("lost")
        assertEquals(Result.failure<Any?>(failure), CommonUtils.recoverResult(CompletableDeferred<Any?>().apply { completeExceptionally(failure) }))
        assertEquals(Result.success<Any?>(5), CommonUtils.recoverResult(CompletableDeferred<Any?>(5)))
    }
}
