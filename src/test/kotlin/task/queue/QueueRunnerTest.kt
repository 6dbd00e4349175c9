/*
 * Checks a task queue named "Q1" on a TaskRunner whose backend only records the runnables it is
 * given instead of running them. This lets each test run those runnables by hand, on the test
 * thread. A logging handler collects messages from TaskRunner.logger, and tearDown detaches it and
 * clears the level. Tests check run order, log text, how a crash is handled, and duration
 * formatting.
 */
package task.queue

import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class QueueRunnerTest {
    /**
     * Runnables in the order the backend received them.
     */
    private val started = ArrayList<Runnable>()
    private val queue = TaskQueue(TaskRunner(object : TaskRunner.Backend {
        override fun nanoTime() = System.nanoTime()
        override fun execute(runnable: Runnable) {
            started += runnable
        }
    }), "Q1")
    private val ran = mutableListOf<String>()
    private val logged = mutableListOf<String>()
    private val handler = object : Handler() {
        override fun publish(record: LogRecord) {
            logged += record.message
        }
        override fun flush() {}
        override fun close() {}
    }

    @After
    fun tearDown() {
        // Removing the handler and setting the level back to null keep one test's logging out of
        // the next.
        TaskRunner.logger.removeHandler(handler)
        TaskRunner.logger.level = null
    }

    @Test
    fun runsQueuedTasksInOrderAndLogsTheirTimes() {
        TaskRunner.logger.level = Level.FINE
        TaskRunner.logger.addHandler(handler)
        queue.schedule(ActionTask("a") { ran += "a" })
        queue.schedule(ActionTask("b") { ran += "b" })
        // A single started runnable runs both queued tasks, a before b.
        started.first().run()
        assertEquals(listOf("a", "b"), ran)
        // "starting" is padded to 22 characters before the task name.
        assertEquals("Q1 " + "starting".padEnd(22) + ": a", logged[0])
        // The duration takes six characters, the width formatDuration produces.
        assertTrue(logged[1], logged[1].matches(Regex("Q1 finished run in .{6}: a")))
    }

    @Test
    fun aCrashingTaskStartsAnotherRunnerForTheRest() {
        queue.schedule(ActionTask("boom") { throw IllegalStateException("boom") })
        queue.schedule(ActionTask("b") { ran += "b" })
        assertThrows(IllegalStateException::class.java) { started.first().run() }
        // After the crash, three runnables have been handed to the backend; the last one runs the
        // remaining task b.
        assertEquals(3, started.size)
        started.last().run()
        assertEquals(listOf("b"), ran)
    }

    @Test
    fun durationsRoundToTheNearestUnit() {
        // The duration is rounded to the nearest unit: 999 500 ns becomes 1 ms, 999 499 ns stays
        // 999 µs, and 1.5 × 10⁹ ns becomes 2 s. Each result is right-aligned in a 6-character
        // field.
        assertEquals("  1 ms", TaskLogger.formatDuration(999_500L))
        assertEquals("999 µs", TaskLogger.formatDuration(999_499L))
        assertEquals("  2 s ", TaskLogger.formatDuration(1_500_000_000L))
        assertEquals(" -1 ms", TaskLogger.formatDuration(-999_500L))
    }
}
