/*
 * Checks that DeferredNativeSessionController works before its native component exists and replays
 * held work once it arrives. Later queues handlers until deliver runs them, or runs a handler at
 * once when a component is already there. Native records each prepared session as id, generator
 * and start seconds. Before delivery the controller is expected to hand out NO_OP_SESSION and
 * report no crash data; after delivery it answers from the component.
 */
package crashlytics

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider
import com.google.firebase.crashlytics.internal.model.StaticSessionData
import com.google.firebase.inject.Deferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeferredNativeSessionControllerTest {

    /** A component that arrives when the test says so. */
    private class Later : Deferred<CrashlyticsNativeComponent> {
        /**
         * Handlers queued while no component has arrived; deliver runs them in order but does not
         * clear the list.
         */
        val handlers = mutableListOf<Deferred.DeferredHandler<CrashlyticsNativeComponent>>()
        var component: CrashlyticsNativeComponent? = null

        override fun whenAvailable(handler: Deferred.DeferredHandler<CrashlyticsNativeComponent>) {
            // Read once into a local so the handler's lambda captures a non-null value.
            val arrived = component
            if (arrived == null) handlers += handler else handler.handle { arrived }
        }

        fun deliver(arrived: CrashlyticsNativeComponent) {
            component = arrived
            handlers.forEach { it.handle { arrived } }
        }
    }

    private class Native : CrashlyticsNativeComponent {
        val opened = mutableListOf<String>()
        val files = object : NativeSessionFileProvider {}
        override fun getSessionFileProvider(sessionId: String) = files
        override fun hasCrashDataForCurrentSession() = true
        override fun prepareNativeSession(sessionId: String, generator: String, startedAtSeconds: Long, sessionData: StaticSessionData) {
            opened += "$sessionId $generator $startedAtSeconds"
        }
        /**
         * Only s1 has crash data, and the current session always does, so the asserts after
         * delivery show the component is consulted.
         */
        override fun hasCrashDataForSession(sessionId: String) = sessionId == "s1"
    }

    @Test
    fun sessionsOpenedEarlyReplayOnceTheComponentArrives() {
        val later = Later()
        val controller = DeferredNativeSessionController(later)
        assertSame(DeferredNativeSessionController.NO_OP_SESSION, controller.getSessionFileProvider("s1"))
        assertFalse(controller.hasCrashDataForCurrentSession())
        assertFalse(controller.hasCrashDataForSession("s1"))
        // Prepared before delivery, this call must be held and replayed, which yields the s1 entry
        // after deliver.
        controller.prepareNativeSession("s1", "app", 5L, StaticSessionData())

        val native = Native()
        later.deliver(native)
        assertEquals(listOf("s1 app 5"), native.opened)

        // After delivery s2 goes straight through, appended after the replayed s1.
        controller.prepareNativeSession("s2", "app", 7L, StaticSessionData())
        assertEquals(listOf("s1 app 5", "s2 app 7"), native.opened)
        assertSame(native.files, controller.getSessionFileProvider("s2"))
        assertTrue(controller.hasCrashDataForCurrentSession())
        assertTrue(controller.hasCrashDataForSession("s1"))
    }
}
