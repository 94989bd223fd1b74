/*
 * Counts the non-ad activities that are resumed. When an activity stops and none of them is
 * resumed, it treats the app as gone to the background. At that point it sets the
 * return-notification alarm and replaces all WorkManager work with one periodic
 * WallpaperChangeWorker request. The request's period in hours comes from the
 * wallpaper_change_interval preference. The count only moves once this object is registered as the
 * Application's lifecycle callbacks.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdActivity
import com.dorvevik.car.wallpapers.app.App
import java.util.concurrent.TimeUnit

object AppForegroundTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Resumed minus paused non-ad activities; it is read only in onActivityStopped.
     */
    private var visibleActivityCount = 0
    public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    public override fun onActivityStarted(activity: Activity) {
    }

    public override fun onActivityResumed(activity: Activity) {
        if (activity is AdActivity) return
        visibleActivityCount++
    }

    public override fun onActivityPaused(activity: Activity) {
        if (activity is AdActivity) return
        visibleActivityCount--
    }

    public override fun onActivityStopped(activity: Activity) {
        if (activity is AdActivity) return
        // Going from A to B gives A paused (0), B resumed (1), then A stopped with 1, so nothing
        // runs. Pressing Home gives A paused (0), then A stopped with 0, so the alarm and work are
        // rescheduled.
        if (visibleActivityCount <= 0) {
            NotificationScheduler.scheduleReturnNotification()
            val wallpaperChangeInterval: Long =
                AppPreferences.prefs.getInt("wallpaper_change_interval", 1).toLong()
            // Cancelling first keeps each trip to the background from adding another periodic
            // request, since enqueue does not replace existing work; it also cancels every other
            // WorkManager job in the app.
            androidx.work.WorkManager.getInstance(App.context).cancelAllWork()
            if (wallpaperChangeInterval != 0L) {
                val constraintsBuilder = androidx.work.Constraints.Builder()
                constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                constraintsBuilder.setRequiresCharging(false)
                constraintsBuilder.setRequiresDeviceIdle(false)
                constraintsBuilder.setRequiresBatteryNotLow(true)
                val workConstraints = constraintsBuilder.build()
                val requestBuilder = androidx.work.PeriodicWorkRequest.Builder(WallpaperChangeWorker::class.java, wallpaperChangeInterval, TimeUnit.HOURS).setConstraints(workConstraints)
                val minutes = TimeUnit.MINUTES
                requestBuilder.setInitialDelay(5L, minutes)
                val remainingMillis = Long.MAX_VALUE - System.currentTimeMillis()
                if (remainingMillis <= minutes.toMillis(5L)) {
                    throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
                }
                // Keep the backoff delay within the allowed range
                var backoffDelay = minutes.toMillis(10L)
                // Ten minutes is 600,000 ms, which lies inside the 10,000 to 18,000,000 ms range,
                // so both clamps pass it unchanged.
                if (backoffDelay > 18000000L) {
                    androidx.work.Logger.get().warning("AppForegroundTracker", "Backoff delay duration exceeds maximum value")
                    backoffDelay = 18000000L
                }
                if (backoffDelay < 10000L) {
                    androidx.work.Logger.get().warning("AppForegroundTracker", "Backoff delay duration less than minimum value")
                    backoffDelay = 10000L
                }
                requestBuilder.setBackoffCriteria(androidx.work.BackoffPolicy.LINEAR, backoffDelay, TimeUnit.MILLISECONDS)
                val workRequest = requestBuilder.build()
                androidx.work.WorkManager.getInstance(App.context).enqueue(workRequest)
            }
        }
    }

    public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    public override fun onActivityDestroyed(activity: Activity) {
    }
}
