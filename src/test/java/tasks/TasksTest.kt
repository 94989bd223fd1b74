/*
 * Checks the task classes. A CompletableTask ends once, with a result, an exception or a cancel,
 * and hands each queued listener its outcome through that listener's executor. Success, failure
 * and cancel listeners each react only to their own outcome, while a complete listener reacts to
 * all. TaskContinuationForwarder passes a task's end to a continuation and forwards the continued
 * task's outcome into a source task. Most tests use a direct executor so callbacks run inside the
 * setter; one queues runnables to clear listeners between dispatch and run.
 */
package tasks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executor

class TasksTest {

    /**
     * Runs each runnable at once on the calling thread, so events are recorded before the setter
     * returns.
     */
    private val direct = Executor { it.run() }
    private val events = mutableListOf<String>()

    /**
     * The unchecked cast lets the forwarder be queued as a complete listener on the input task.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> continueWith(task: CompletableTask<T>, forwarder: TaskContinuationForwarder<T, Int>) =
        task.addOnCompleteListener(forwarder as OnCompleteListener<T>)

    /** A task with one listener of each kind queued on it. */
    private fun listenedTask(): CompletableTask<String> {
        val task = CompletableTask<String>()
        // The asserts expect dispatch in the order added, so the outcome listener logs before the
        // complete listener.
        task.addOnCompleteListener(TaskSuccessListener(direct, OnSuccessListener<String> { events += "success $it" }))
        task.addOnCompleteListener(TaskFailureListener(direct, OnFailureListener { events += "failure ${it.message}" }))
        task.addOnCompleteListener(TaskCancelListener(direct, OnCanceledListener { events += "cancel" }))
        task.addOnCompleteListener(TaskCompleteListener(direct, OnCompleteListener<String> { events += "complete ${it.isSuccessful()}" }))
        return task
    }

    @Test
    fun eachOutcomeReachesOnlyItsListenerAndTheCompleteListener() {
        listenedTask().setResult("done")
        assertEquals(listOf("success done", "complete true"), events)

        events.clear()
        listenedTask().setException(IllegalStateException("broken"))
        assertEquals(listOf("failure broken", "complete false"), events)

        events.clear()
        val canceled = listenedTask()
        canceled.setCanceled()
        assertEquals(listOf("cancel", "complete false"), events)
        // A canceled task is canceled and not successful, which is why the complete listener
        // logged false.
        assertTrue(canceled.isCanceled())
        assertFalse(canceled.isSuccessful())
    }

    @Test
    fun aListenerAddedToACompleteTaskRunsAtOnce() {
        val task = CompletableTask<String>()
        task.setResult("early")
        // Added after setResult, the listener is expected to run during the add itself.
        task.addOnCompleteListener(TaskSuccessListener(direct, OnSuccessListener<String> { events += it }))
        assertEquals(listOf("early"), events)
    }

    @Test
    fun aListenerClearedBeforeDispatchIsNotCalled() {
        val pending = mutableListOf<Runnable>()
        val later = Executor { pending += it }
        val task = CompletableTask<String>()
        val success = TaskSuccessListener(later, OnSuccessListener<String> { events += "success" })
        val complete = TaskCompleteListener(later, OnCompleteListener<String> { events += "complete" })
        task.addOnCompleteListener(success)
        task.addOnCompleteListener(complete)
        task.setResult("done")
        // Cleared after setResult but before the queued runnables run: both were dispatched (two
        // pending), yet neither calls back.
        success.listener = null
        complete.listener = null
        pending.forEach { it.run() }
        assertEquals(2, pending.size)
        assertTrue(events.isEmpty())

        // cleared before the task completes: nothing is even dispatched
        val failed = CompletableTask<String>()
        val failure = TaskFailureListener<String>(later, OnFailureListener { events += "failure" })
        failed.addOnCompleteListener(failure)
        // Cleared before completion, the failure listener is not dispatched at all, so pending
        // stays at two.
        failure.listener = null
        failed.setException(Exception())
        assertEquals(2, pending.size)
    }

    @Test
    fun aContinuationForwardsTheContinuedTasksOutcome() {
        val continued = CompletableTask<Int>()
        val source = CompletableTask<Int>()
        val task = CompletableTask<String>()
        continueWith(task, TaskContinuationForwarder(direct, Continuation<String, Int> { continued }, source))
        task.setResult("input")
        // The source waits on the continued task, not on the input, and stays unfinished until 42
        // is set.
        assertFalse(source.isSuccessful())
        continued.setResult(42)
        assertTrue(source.isSuccessful())
        assertEquals(42, source.result)
    }

    @Test
    fun aContinuationThatThrowsOrReturnsNullFailsTheSource() {
        val error = IllegalArgumentException("bad")
        val thrown = CompletableTask<Int>()
        val task = CompletableTask<String>()
        continueWith(task, TaskContinuationForwarder(direct, Continuation<String, Int> { throw error }, thrown))
        // The continuation also runs for a failed input, and the error it throws becomes the
        // source's exception as the same object.
        task.setException(Exception("input failed"))
        assertSame(error, thrown.exception)

        val nothing = CompletableTask<Int>()
        val other = CompletableTask<String>()
        // A null continued task fails the source with a NullPointerException and leaves no result,
        // here after a canceled input.
        continueWith(other, TaskContinuationForwarder(direct, Continuation<String, Int> { null }, nothing))
        other.setCanceled()
        assertTrue(nothing.exception is NullPointerException)
        assertNull(nothing.result)
    }

    @Test
    fun aCanceledContinuedTaskCancelsTheSource() {
        val continued = CompletableTask<Int>()
        val source = CompletableTask<Int>()
        val task = CompletableTask<String>()
        continueWith(task, TaskContinuationForwarder(direct, Continuation<String, Int> { continued }, source))
        task.setResult("input")
        // Canceling the continued task cancels the source rather than failing it.
        continued.setCanceled()
        assertTrue(source.isCanceled())
    }

    @Test(expected = IllegalStateException::class)
    fun aTaskCompletesOnce() {
        val task = CompletableTask<String>()
        task.setResult("first")
        // A second completion of any kind throws IllegalStateException.
        task.setException(Exception("second"))
    }
}
