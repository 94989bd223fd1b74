/*
 * Checks the reminder set when the app goes to the background and the rate-us and promotion
 * prompts. Stopping the activity schedules an alarm. The test fires the alarm's pending intent by
 * hand, checks the notification it posts, and opens HostActivity from that notification's tap
 * intent. RateUsPrompter.maybeShowPrompt is called repeatedly to follow its count-based choice
 * between showing nothing, a promotion and a rating dialog. The rating answers are then traced to
 * the show_rate_us preference and to the store intent.
 */
package com.dorvevik.car.wallpapers.app

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import app.core.AppPreferences
import app.core.RateUsPrompter
import com.dorvevik.car.wallpapers.app.activity.HostActivity
import com.dorvevik.car.wallpapers.app.receiver.NotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RemindersAndPromptsTest : AppTestBase() {

    @Test
    fun goingToTheBackgroundSetsAReminderThatOpensTheApp() {
        launch()
        // Taken before stopping, so the alarm time measured from it covers the time spent
        // scheduling.
        val before = System.currentTimeMillis()
        controller.pause().stop()
        val alarm = shadowOf(App.context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // 3 × 86,400,000 ms is three days, and a minute of slack allows for time passing while the
        // test runs.
        assertTrue(alarm.triggerAtTime - before in 3 * 86400000L..3 * 86400000L + 60000L)
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(NotificationReceiver::class.java.name, fired.component!!.className)

        // Sending the operation by hand stands in for the alarm going off, and the receiver then
        // posts the reminder.
        alarm.operation!!.send()
        idle()
        val manager = App.context.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(1010)!!
        assertEquals("mustang_wallpapers_channel_id", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HostActivity::class.java.name, tap.component!!.className)

        // Starting the activity with the notification's tap intent must log the click event.
        Robolectric.buildActivity(HostActivity::class.java, tap).setup()
        assertTrue(events.contains("reminder_notification_clicked"))
    }

    private fun prompt() = RateUsPrompter.maybeShowPrompt(activity)

    @Test
    fun theFifthCallAsksForARatingAndTheThirdPromotesAndNoStopsRating() {
        launch()
        // Of five calls, the third shows a promotion and the fifth the rating dialog, and only the
        // calls that show something return true.
        assertEquals(listOf(false, false, true, false, true), List(5) { prompt() })
        assertEquals(listOf("cross_promo_shown", "rate_us_shown"), events.filter { it.endsWith("_shown") })

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Declining stores show_rate_us as false, so five more calls show no second rating dialog.
        assertFalse(AppPreferences.prefs.getBoolean("show_rate_us", true))
        repeat(5) { prompt() }
        assertEquals(1, events.count { it == "rate_us_shown" })
    }

    @Test
    fun fiveStarsOpenTheStoreAndTheNextStartOffersRemovingAdsOnce() {
        launch()
        repeat(5) { prompt() }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Five stars with the positive button opens the store listing and also stops further
        // rating prompts.
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${App.context.packageName}", store.dataString)
        assertFalse(AppPreferences.prefs.getBoolean("show_rate_us", true))

        // The next activity start shows a new dialog offering ad removal; a start after that shows
        // none, so the latest dialog stays the same.
        Robolectric.buildActivity(HostActivity::class.java).setup()
        val offer = ShadowDialog.getLatestDialog()
        assertNotSame(dialog, offer)
        assertTrue(offer.isShowing)
        Robolectric.buildActivity(HostActivity::class.java).setup()
        assertSame(offer, ShadowDialog.getLatestDialog())
    }

    @Test
    fun theRateButtonOpensTheStorePage() {
        launch()
        find<android.view.View>(R.id.rateBtn).performClick()
        // The rate button goes straight to the store page, with no dialog shown first.
        assertEquals("market://details?id=${App.context.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }
}
