/*
 * Base for the app's Robolectric tests: it builds HostActivity on demand, pumps the main looper,
 * and returns process-wide state to a known start around each test. resetState runs before each
 * test once start-up work has drained, clearing preferences, the wallpaper shadow, logged events,
 * cached wallpapers, the foreground counter and the ad and billing state. resetSingletons runs
 * after each test and drops the database, Firebase, Glide and WorkManager instances, using
 * reflection where there is no setter. Subclasses call launch() before using activity, controller,
 * find or visible, because controller is lateinit.
 */
package com.dorvevik.car.wallpapers.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ads.AdManager
import app.core.AppPreferences
import app.core.WallpaperRepository
import com.android.billingclient.api.BillingClient
import com.dorvevik.car.wallpapers.app.activity.HostActivity
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Starts each test from a new app: the singletons that outlive Robolectric's app are reset. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperServiceShadow::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTestBase {

    lateinit var controller: ActivityController<HostActivity>
    val activity: HostActivity get() = controller.get()
    /**
     * Only the event names are kept, in logging order, so tests can filter and count them as plain
     * strings.
     */
    val events get() = FirebaseAnalytics.getInstance(App.context).events.map { it.first }

    @Before
    fun resetState() {
        // App's start-up load of the list completes on the main looper.
        idle()
        // The clears come after idle, so anything the start-up work posts has already run and
        // cannot write state back afterwards.
        AppPreferences.prefs.edit().clear().commit()
        WallpaperServiceShadow.screens.clear()
        WallpaperServiceShadow.failing = false
        FirebaseAnalytics.getInstance(App.context).events.clear()
        WallpaperRepository.cachedWallpapers = null
        // The count is private on the AppForegroundTracker object, so it is zeroed through
        // reflection with that object as the receiver.
        app.core.AppForegroundTracker::class.java.getDeclaredField("visibleActivityCount").apply {
            isAccessible = true
            setInt(app.core.AppForegroundTracker, 0)
        }
        MobileAds.noFill = false
        BillingClient.clearPurchases()
        // Starting each rotation at index 0 with no load or show pending makes the ad unit a test
        // sees depend only on that test's own actions.
        AdManager.interstitialIndex = 0
        AdManager.rewardedIndex = 0
        AdManager.pendingRewardedShow = false
        AdManager.rewardedLoading = false
    }

    @After
    fun resetSingletons() {
        // The database is closed before the static instance is nulled, so the next getInstance
        // opens a new one rather than reusing a closed handle.
        AppDatabase::class.java.getDeclaredField("instance").apply {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
        FirebaseApp.clearInstancesForTest()
        com.bumptech.glide.Glide.tearDown()
        // Both the delegate and the default instance are cleared, so WorkManager.getInstance
        // creates a new instance in the next test's app.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply {
            isAccessible = true
            set(null, null)
        }
        System.clearProperty("firebase.storage.folder")
    }

    /** Launches the app's start activity as Android would and lets the main looper run. */
    fun launch(): HostActivity {
        // setup() takes the activity through create, start and resume, as a normal launch would.
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        idle()
        return activity
    }

    /**
     * Five rounds of idling with a 20 ms sleep between them give background threads time to post
     * back to the main looper, and each post runs in a later round.
     */
    fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Lets Glide's threads finish and post back, up to a few seconds, until [done]. */
    fun idleUntil(done: () -> Boolean) {
        // At most 100 rounds of idle(), which is about 10 seconds of sleep; it returns quietly
        // when done() never turns true, leaving the caller's assertion to fail.
        repeat(100) {
            if (done()) return
            idle()
        }
    }

    /**
     * The !! throws when the id is not in the activity's hierarchy, so a missing view fails the
     * test at once.
     */
    fun <T : View> find(id: Int): T = activity.findViewById<T>(id)!!

    /**
     * False both when the view does not exist and when it or one of its parents is hidden.
     */
    fun visible(id: Int) = activity.findViewById<View>(id)?.isShown == true
}
