/*
 * Checks startup and the path from the grid to the details screen of the host activity. It covers
 * which wallpaper list the grid shows and how an activity built before the app is ready recovers
 * on recreate. It also checks how the details pager drives the action buttons. The bundled list
 * has four entries, and a list file in the folder named by the firebase.storage.folder property
 * replaces it and is copied into the app's files directory.
 */
package com.dorvevik.car.wallpapers.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvevik.car.wallpapers.app.activity.HostActivity
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File
import java.nio.file.Files

class StartTest : AppTestBase() {

    private fun grid() = find<RecyclerView>(R.id.listRecyclerView)

    @Test
    fun theGridShowsTheBundledWallpapersWhenStorageHasNone() {
        launch()
        // Four is the count of bundled wallpapers shown when storage holds no list.
        assertEquals(4, grid().adapter!!.itemCount)
    }

    @Test
    fun theGridShowsTheListThatStorageHolds() {
        val folder = Files.createTempDirectory("storage").toFile()
        File(folder, "files_new.json").writeText(
            """{"wallpapers":[{"url":"file:///android_asset/wallpapers/green.png","type":0},""" +
                """{"url":"file:///android_asset/wallpapers/blue.png","type":1}]}""")
        // Points storage reads at the temp folder; it has to be set before launch so the first
        // load sees the two entries.
        System.setProperty("firebase.storage.folder", folder.path)
        launch()
        assertEquals(2, grid().adapter!!.itemCount)
        assertTrue(File(App.instance.filesDir, "files_new.json").exists())
    }

    @Test
    fun anActivityCreatedBeforeTheAppIsReadyWaitsToBeRecreated() {
        // With the flag false the activity is set up while the app reports not ready; the finally
        // restores it even if setup throws, so later tests are unaffected.
        App.myApplication = false
        try {
            controller = Robolectric.buildActivity(HostActivity::class.java).setup()
            idle()
        } finally {
            App.myApplication = true
        }
        // Recreating once the flag is back to true lets the activity load the bundled grid of
        // four.
        controller.recreate()
        idle()
        assertEquals(4, grid().adapter!!.itemCount)
    }

    @Test
    fun tappingAWallpaperOpensItsDetailsAndTheButtonsFollowTheLock() {
        launch()
        // Before a tap the top back button sits off screen to the left, its right edge at or
        // before 0; opening details brings it in.
        assertTrue(find<View>(R.id.topBackBtnRoot).right <= 0)
        grid().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertTrue(find<View>(R.id.topBackBtnRoot).left >= 0)
        // The details screen is the first child fragment of the container's fragment; its adapter
        // supplies the item to compare with the current wallpaper.
        val details = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.fragments[0] as DetailsFragment
        val pager = find<ViewPager2>(R.id.detailsViewPager)
        assertEquals(2, pager.currentItem)
        // Order is download, set, add to playlist, unlock: position 2 is unlocked, so the first
        // three show and unlock is gone.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), buttons())

        // Paging to item 3, a locked wallpaper, flips them: only unlock shows, and the activity's
        // current wallpaper follows the pager.
        pager.currentItem = 3
        idle()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE), buttons())
        assertEquals(details.adapter.getItem(3), activity.currentWallpaper)
    }

    private fun buttons() = listOf(R.id.downloadBtn, R.id.setBtn, R.id.addToPlaylistBtn, R.id.unlockBtn)
        .map { find<View>(it).visibility }
}
