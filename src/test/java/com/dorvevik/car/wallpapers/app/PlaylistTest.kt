/*
 * Checks the playlist: adding from details, removing with confirmation, the empty-state intro, and
 * the background wallpaper change. Entries are read straight from the Room DAO in AppDatabase,
 * while dialogs are answered through their AlertDialog buttons. The chosen interval is stored in
 * preferences when a radio button is clicked. The periodic WallpaperChangeWorker request is
 * checked only after the activity stops, by reading WorkManager's state. The change test enqueues
 * one-time worker runs and follows the last-set preference from one wallpaper to the next.
 */
package com.dorvevik.car.wallpapers.app

import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.AppPreferences
import app.core.WallpaperChangeWorker
import app.data.PlaylistItem
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import com.dorvevik.car.wallpapers.app.fragment.PlaylistFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class PlaylistTest : AppTestBase() {

    private val urls = listOf("red", "blue", "green").map { "file:///android_asset/wallpapers/$it.png" }

    /**
     * The playlist as stored in the database, in the order getAll returns it.
     */
    private fun playlist() = AppDatabase.getInstance().playlistDao().getAll().map { it.url }

    /**
     * Clicks the given button of the latest dialog, then idles so any database write and list
     * refresh can finish.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    private fun openPlaylist(): PlaylistFragment {
        find<View>(R.id.playListBtn).performClick()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.fragments[0] as PlaylistFragment
    }

    @Test
    fun addingAWallpaperTwiceSaysItIsThere() {
        launch()
        find<RecyclerView>(R.id.listRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        find<View>(R.id.addToPlaylistBtn).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        find<ViewPager2>(R.id.detailsViewPager).currentItem = 2
        idle()
        find<View>(R.id.addToPlaylistBtn).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        // Both confirmed adds are stored, first the red wallpaper and then the green one.
        assertEquals(listOf(urls[0], urls[2]), playlist())

        // Adding the same wallpaper again shows a toast and leaves the playlist at two entries,
        // with no dialog answered.
        find<View>(R.id.addToPlaylistBtn).performClick()
        assertEquals("This wallpaper is already in your playlist", ShadowToast.getTextOfLatestToast())
        assertEquals(2, playlist().size)
    }

    @Test
    fun removingAsksFirstAndAnEmptyPlaylistShowsTheIntro() {
        // Entries are inserted before launch, so the playlist screen loads all three when it
        // opens.
        urls.forEach { AppDatabase.getInstance().playlistDao().insert(PlaylistItem(it)) }
        launch()
        val fragment = openPlaylist()
        val grid = fragment.binding!!.playRecyclerView
        assertEquals(3, grid.adapter!!.itemCount)
        // The settings panel's left edge lies before the container's right edge, so it is laid out
        // on screen and not pushed off to the right.
        assertTrue(find<View>(R.id.playlistSettingsRoot).left < find<View>(R.id.container).right)

        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.removeBtn)!!.performClick()
        // Cancelling the confirmation keeps all three entries.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(urls, playlist())
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.removeBtn)!!.performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(urls[0], urls[2]), playlist())
        assertEquals(2, fragment.binding!!.playRecyclerView.adapter!!.itemCount)

        // Emptying the database directly and then reloading makes the fragment switch from the
        // grid to the intro view.
        AppDatabase.getInstance().playlistDao().delete(PlaylistItem(urls[0]))
        AppDatabase.getInstance().playlistDao().delete(PlaylistItem(urls[2]))
        fragment.loadPlaylist()
        assertEquals(View.VISIBLE, fragment.binding!!.playIntroView.visibility)
        assertEquals(View.GONE, fragment.binding!!.playRecyclerView.visibility)
    }

    /**
     * Only the worker's requests that are still waiting to run count as scheduled; cancelled or
     * finished ones are left out.
     */
    private fun changeRequests(): List<WorkInfo> =
        WorkManager.getInstance(App.context).getWorkInfosByTag(WallpaperChangeWorker::class.java.name).get()
            .filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun theChosenIntervalSchedulesTheWallpaperChangeInTheBackground() {
        launch()
        openPlaylist()
        find<View>(R.id.playListSettingsBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // One hour is the interval checked when nothing has been stored yet.
        assertTrue(dialog.findViewById<RadioButton>(R.id.interval1hour)!!.isChecked)
        dialog.findViewById<RadioButton>(R.id.interval6hour)!!.performClick()
        assertEquals(6, AppPreferences.prefs.getInt("wallpaper_change_interval", 1))

        // Only once the activity has stopped is exactly one request enqueued, repeating every 6
        // hours.
        controller.pause().stop()
        val requests = changeRequests()
        assertEquals(1, requests.size)
        val dao = WorkManagerImpl.getInstance(App.context).workDatabase.workSpecDao()
        // The WorkSpec read runs on a separate thread, and the test blocks on its result.
        val interval = java.util.concurrent.Executors.newSingleThreadExecutor()
            .submit<Long> { dao.getWorkSpec(requests[0].id.toString()).intervalDuration }.get()
        assertEquals(TimeUnit.HOURS.toMillis(6), interval)

        controller.restart().resume()
        find<View>(R.id.playListSettingsBtn).performClick()
        // Choosing disabled and stopping again leaves no enqueued change request.
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.intervalDisabled)!!.performClick()
        controller.pause().stop()
        assertTrue(changeRequests().isEmpty())
    }

    @Test
    fun eachChangeSetsThePlaylistsNextWallpaper() {
        urls.forEach { AppDatabase.getInstance().playlistDao().insert(PlaylistItem(it)) }
        launch()
        // With blue stored as the last one set, the next change picks green and the one after
        // wraps to red at the start of the list.
        AppPreferences.prefs.edit().putString("last_set_wallpaper", urls[1]).commit()
        for (expected in listOf(urls[2], urls[0])) {
            val work = OneTimeWorkRequest.from(WallpaperChangeWorker::class.java)
            // Waiting on the enqueue result ensures the request is stored before the test starts
            // polling for the change.
            WorkManager.getInstance(App.context).enqueue(work).result.get()
            idleUntil { AppPreferences.prefs.getString("last_set_wallpaper", null) == expected }
            assertEquals(expected, AppPreferences.prefs.getString("last_set_wallpaper", null))
        }
        assertTrue(WallpaperServiceShadow.screens.isNotEmpty())
    }
}
