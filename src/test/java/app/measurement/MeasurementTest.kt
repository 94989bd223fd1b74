/*
 * Exercises the measurement classes under Robolectric. It covers AppMetadata's parcel round trip
 * and its refusal of an empty package name, and a proxy that forwards calls to an in-process
 * MeasurementServiceBinder. It also covers the work ActivityResumedTask does on a session and the
 * once-only rule of InitializableComponent. Parcels are written, rewound and read back through
 * CREATOR, and proxy calls are checked both by their replies and by the call list the binder
 * records. The session cases share resumed(), which primes a MeasurementContext before running the
 * task on the main looper.
 */
package app.measurement

import android.os.Looper
import android.os.Parcel
import com.google.android.gms.measurement.internal.MeasurementServiceBinder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeasurementTest {

    /**
     * Builds a fully filled AppMetadata where only the override argument varies, so a round trip
     * can show that a true, false or null override survives without shifting the fields read after
     * it.
     */
    private fun metadata(override: Boolean?) = AppMetadata("com.example.app", "instance-1", "1:app", 10L, "1.0", 20L, 30L,
        "store", true, false, "en", 40L, 50L, 7, true, false, "fid", override, 60L, listOf("prop"), "consent", "owner", "install")

    private fun roundTrip(metadata: AppMetadata): AppMetadata {
        val parcel = Parcel.obtain()
        metadata.writeToParcel(parcel, 0)
        // Writing leaves the parcel's position at its end, so it is rewound to 0 or
        // createFromParcel would read from past the data.
        parcel.setDataPosition(0)
        return AppMetadata.CREATOR.createFromParcel(parcel)
    }

    @Test
    fun appMetadataReadsBackWithAndWithoutTheOverride() {
        for (override in listOf(true, false, null)) {
            val read = roundTrip(metadata(override))
            assertEquals(override, read.measurementEnabledOverride)
            // Fields on both sides of the override are compared, so a misaligned read caused by
            // the nullable value would show up as a mismatch here.
            assertEquals(listOf("com.example.app", "instance-1", "1.0", 20L, 30L, 7, 60L, listOf("prop"), "install"),
                listOf(read.packageName, read.appInstanceId, read.appVersion, read.firstOpenTime, read.lastOpenTime,
                    read.trialPeriod, read.sessionTimeoutMillis, read.userProperties, read.installSource))
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun anEmptyPackageNameIsRefused() {
        // Every other argument is null or zero, so the IllegalArgumentException can only come from
        // the empty package name.
        AppMetadata("", null, null, 0L, null, 0L, 0L, null, false, false, null, 0L, 0L, 0, false, false, null, null, 0L, null, null, null, null)
    }

    @Test
    fun callsReachTheServiceAndItsRepliesComeBack() {
        // The binder runs in-process, so its recorded calls and events can be inspected directly
        // after the proxy returns.
        val service = MeasurementServiceBinder()
        val proxy = MeasurementServiceProxy(service)
        val metadata = metadata(null)
        proxy.setUserProperty(UserAttribute("favorite_car", "red", "app", 5L), metadata)
        proxy.setConditionalUserProperty(ConditionalUserProperty("com.example.app", "app", "tier", "gold", true), metadata)
        proxy.sendEvent(EventParcel("wallpaper_set", null, "app", 6L), metadata)

        // The attribute stored through setUserProperty is expected back as a UserAttribute from
        // getConditionalUserProperties, filtered by origin "app" and name "favorite_car".
        val attributes = proxy.getConditionalUserProperties(null, "app", "favorite_car").map { (it as UserAttribute).value }
        assertEquals(listOf("red"), attributes)
        val conditional = proxy.getUserPropertiesForApp("com.example.app", "app", true, metadata).map { (it as ConditionalUserProperty).value }
        assertEquals(listOf("gold"), conditional)
        assertEquals("instance-1", proxy.getAppInstanceId(metadata))
        // The two events differ only in their last argument, 1 versus 2, and the test requires
        // identical signature bytes for both.
        assertArrayEquals(proxy.computeSignature(EventParcel("e", null, "app", 1L), "pkg"),
            proxy.computeSignature(EventParcel("e", null, "app", 2L), "pkg"))
        // One entry per proxy call in the order made: three writes, two queries, the instance id
        // and the two signature calls, which is why the last two entries match.
        assertEquals(listOf(12, 2, 1, 17, 14, 11, 9, 9), service.calls)
        assertEquals("wallpaper_set", service.events.single().name)
    }

    /**
     * Leaves a session that started at time 1 with its timer and a tracked pending task both due
     * at 1000 ms, then resumes at 500 ms with the given tracking setting and new-session flag.
     */
    private fun resumed(tracking: Boolean, newSession: Boolean): MeasurementContext {
        val app = AppContext()
        app.settings.sessionTrackingEnabled = tracking
        app.preferences().startNewSession.set(newSession)
        val measurement = MeasurementContext(app, Looper.getMainLooper())
        measurement.sessionState.startTime = 1L
        measurement.sessionState.timer.schedule(1000L)
        var pendingRan = false
        val pending = PendingTask(measurement) { pendingRan = true }
        measurement.tracker.first = pending
        pending.schedule(1000L)
        // Runs synchronously, so the new-session preference must already be cleared when the next
        // line checks it.
        ActivityResumedTask(measurement, 500L).run()
        assertFalse(app.preferences().startNewSession.get())
        // Idling two seconds passes the 1000 ms due time, so pendingRan staying false shows the
        // resumed task cancelled the pending one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(pendingRan)
        assertTrue(measurement.sessionUpdater.lastUpdate > 0)
        return measurement
    }

    @Test
    fun aResumedActivityRestartsTheSessionWhenTrackingOrAskedTo() {
        // Either tracking or the stored new-session flag moves the start time to the resume time
        // of 500; with neither, it stays at 1.
        assertEquals(500L, resumed(tracking = true, newSession = false).sessionState.startTime)
        assertEquals(500L, resumed(tracking = false, newSession = true).sessionState.startTime)
        val untracked = resumed(tracking = false, newSession = false)
        assertEquals(1L, untracked.sessionState.startTime)
    }

    @Test
    fun aComponentInitialisesOnce() {
        val app = AppContext()
        val component = object : InitializableComponent(app) {
            override fun doInitialize() = false
        }
        // Constructing the component registers it with the app before initialize is called.
        assertEquals(1, app.componentCount)
        component.initialize()
        assertTrue(component.isInitialized)
        assertEquals(1, app.initializedCount)
        // A second initialize must throw, while checkInitialized passes once the first call has
        // run, even though doInitialize returned false.
        val refused = runCatching { component.initialize() }.exceptionOrNull()
        assertEquals("Can't initialize twice", refused?.message)
        assertNull(runCatching { component.checkInitialized() }.exceptionOrNull())
    }
}
