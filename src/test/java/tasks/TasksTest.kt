package tasks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executor

class TasksTest {

    private val direct = Executor { it.run() }
    private val events = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> continueWith(task: d0_2<T>, forwarder: TaskContinuationForwarder<T, Int>) =
        task.addOnCompleteListener(forwarder as OnCompleteListener<T>)

    /** A task with one listener of each kind queued on it. */
    private fun listenedTask(): d0_2<String> {
        val task = d0_2<String>()
        task.addOnCompleteListener(TaskSuccessListener(direct, f_2<String> { events += "success $it" }))
        task.addOnCompleteListener(TaskFailureListener(direct, e_2 { events += "failure ${it.message}" }))
        task.addOnCompleteListener(TaskCancelListener(direct, c_2 { events += "cancel" }))
        task.addOnCompleteListener(TaskCompleteListener(direct, d_2<String> { events += "complete ${it.p()}" }))
        return task
    }

    @Test
    fun eachOutcomeReachesOnlyItsListenerAndTheCompleteListener() {
        listenedTask().t("done")
        assertEquals(listOf("success done", "complete true"), events)

        events.clear()
        listenedTask().s(IllegalStateException("broken"))
        assertEquals(listOf("failure broken", "complete false"), events)

        events.clear()
        val canceled = listenedTask()
        canceled.u()
        assertEquals(listOf("cancel", "complete false"), events)
        assertTrue(canceled.n())
        assertFalse(canceled.p())
    }

    @Test
    fun aListenerAddedToACompleteTaskRunsAtOnce() {
        val task = d0_2<String>()
        task.t("early")
        task.addOnCompleteListener(TaskSuccessListener(direct, f_2<String> { events += it }))
        assertEquals(listOf("early"), events)
    }

    @Test
    fun aListenerClearedBeforeDispatchIsNotCalled() {
        val pending = mutableListOf<Runnable>()
        val later = Executor { pending += it }
        val task = d0_2<String>()
        val success = TaskSuccessListener(later, f_2<String> { events += "success" })
        val complete = TaskCompleteListener(later, d_2<String> { events += "complete" })
        task.addOnCompleteListener(success)
        task.addOnCompleteListener(complete)
        task.t("done")
        success.listener = null
        complete.listener = null
        pending.forEach { it.run() }
        assertEquals(2, pending.size)
        assertTrue(events.isEmpty())

        // cleared before the task completes: nothing is even dispatched
        val failed = d0_2<String>()
        val failure = TaskFailureListener<String>(later, e_2 { events += "failure" })
        failed.addOnCompleteListener(failure)
        failure.listener = null
        failed.s(Exception())
        assertEquals(2, pending.size)
    }

    @Test
    fun aContinuationForwardsTheContinuedTasksOutcome() {
        val continued = d0_2<Int>()
        val source = d0_2<Int>()
        val task = d0_2<String>()
        continueWith(task, TaskContinuationForwarder(direct, h_2<String, Int> { continued }, source))
        task.t("input")
        assertFalse(source.p())
        continued.t(42)
        assertTrue(source.p())
        assertEquals(42, source.result)
    }

    @Test
    fun aContinuationThatThrowsOrReturnsNullFailsTheSource() {
        val error = IllegalArgumentException("bad")
        val thrown = d0_2<Int>()
        val task = d0_2<String>()
        continueWith(task, TaskContinuationForwarder(direct, h_2<String, Int> { throw error }, thrown))
        task.s(Exception("input failed"))
        assertSame(error, thrown.exception)

        val nothing = d0_2<Int>()
        val other = d0_2<String>()
        continueWith(other, TaskContinuationForwarder(direct, h_2<String, Int> { null }, nothing))
        other.u()
        assertTrue(nothing.exception is NullPointerException)
        assertNull(nothing.result)
    }

    @Test
    fun aCanceledContinuedTaskCancelsTheSource() {
        val continued = d0_2<Int>()
        val source = d0_2<Int>()
        val task = d0_2<String>()
        continueWith(task, TaskContinuationForwarder(direct, h_2<String, Int> { continued }, source))
        task.t("input")
        continued.u()
        assertTrue(source.n())
    }

    @Test(expected = IllegalStateException::class)
    fun aTaskCompletesOnce() {
        val task = d0_2<String>()
        task.t("first")
        task.s(Exception("second"))
    }
}
