/*
 * Checks the download and set-wallpaper actions on the details screen. Each test opens a wallpaper
 * from the list, presses a button and then waits for the toast that reports the outcome. It checks
 * the storage permission flow and the MediaStore row and image a download leaves behind. It also
 * checks the screens recorded by WallpaperServiceShadow, the last-set preference and the analytics
 * events that name the chosen target. setOn resets the toast before each action, so every wait
 * sees only the toast from that action.
 */
package com.dorvevik.car.wallpapers.app

import android.Manifest
import android.app.WallpaperManager
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import app.core.WallpaperRepository
import com.dorvevik.car.wallpapers.app.model.Wallpaper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DetailsActionsTest : AppTestBase() {

    /**
     * Launches the app and then opens the details for the grid item at the given position.
     */
    private fun openDetails(position: Int) {
        launch()
        find<RecyclerView>(R.id.listRecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun grantStorage() = shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun downloadSavesTheWallpaperUnderItsName() {
        // The manifest has to request the storage permission, otherwise the runtime request below
        // could not be granted.
        val declared = App.instance.packageManager.getPackageInfo(App.instance.packageName, PackageManager.GET_PERMISSIONS)
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in declared.requestedPermissions!!)
        openDetails(2)
        find<android.view.View>(R.id.downloadBtn).performClick()
        // The user allows the storage request.
        val request = shadowOf(activity).lastRequestedPermission
        grantStorage()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Saving runs off the main thread, so the test polls until a toast appears rather than
        // idling a fixed amount.
        idleUntil { toast() != null }
        assertEquals("Wallpaper downloaded", toast())
        val resolver = App.instance.contentResolver
        resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // The file is stored under the wallpaper's name with a jpg extension in
            // Pictures/images.
            assertEquals("green.jpg", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)))
            assertEquals("Pictures/images", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)))
            val uri = android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(it.getColumnIndexOrThrow("_id")))
            val saved = android.graphics.BitmapFactory.decodeStream(resolver.openInputStream(uri))
            // Decoding the saved entry checks that real image data was written, at the asset's
            // width of 90.
            assertEquals(90, saved.width)
        }
    }

    @Test
    fun aDeniedPermissionSaysSoAndDownloadsNothing() {
        openDetails(0)
        find<android.view.View>(R.id.downloadBtn).performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals("Storage permission is needed to download", toast())
        // With the permission denied, nothing may be inserted into the content resolver.
        assertEquals(0, shadowOf(App.instance.contentResolver).insertStatements.size)
    }

    @Test
    fun aWallpaperThatCannotLoadIsNeitherDownloadedNorSet() {
        grantStorage()
        // A list holding only a url with no asset behind it, so every load of it fails.
        WallpaperRepository.cachedWallpapers = listOf(Wallpaper("file:///android_asset/wallpapers/missing.png", 0))
        openDetails(0)
        find<android.view.View>(R.id.downloadBtn).performClick()
        idleUntil { toast() != null }
        assertEquals("Wallpaper not downloaded", toast())

        setOn(R.id.targetHome)
        assertEquals("Wallpaper not set", toast())
        // A failed set must not be recorded as the last set wallpaper.
        assertNull(AppPreferences.prefs.getString("last_set_wallpaper", null))
    }

    @Test
    fun aWallpaperTheSystemRefusesIsReportedNotSet() {
        // The shadow makes the system wallpaper call fail, so each target in turn is refused and
        // nothing is recorded or logged.
        WallpaperServiceShadow.failing = true
        openDetails(0)
        for (target in listOf(R.id.targetHome, R.id.targetLock, R.id.targetBoth)) {
            setOn(target)
            assertEquals("Wallpaper not set", toast())
        }
        assertNull(AppPreferences.prefs.getString("last_set_wallpaper", null))
        assertEquals(emptyList<String>(), events.filter { it.endsWith("wallpaper_set") })
    }

    /** Opens the set dialog on the current wallpaper, chooses [target] and applies it. */
    private fun setOn(target: Int) {
        // Clearing the last toast first means the wait below ends only on the toast from this set
        // action.
        ShadowToast.reset()
        find<android.view.View>(R.id.setBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(target)!!.performClick()
        dialog.findViewById<android.view.View>(R.id.applyBtn)!!.performClick()
        idleUntil { toast() != null }
    }

    @Test
    fun setPutsTheWallpaperOnTheChosenScreens() {
        val home = WallpaperManager.FLAG_SYSTEM
        val lock = WallpaperManager.FLAG_LOCK
        openDetails(0)
        setOn(R.id.targetLock)
        assertEquals("Wallpaper set", toast())
        // Choosing the lock screen puts the wallpaper only under the lock flag.
        assertEquals(setOf(lock), WallpaperServiceShadow.screens.keys)

        WallpaperServiceShadow.screens.clear()
        setOn(R.id.targetBoth)
        // The two screens may be filled at different times, so the test waits until both entries
        // exist.
        idleUntil { WallpaperServiceShadow.screens.size == 2 }
        // Both screens must get the same bitmap object, which shows it was loaded once and not
        // once per screen.
        assertSame(WallpaperServiceShadow.screens[home], WallpaperServiceShadow.screens[lock])

        WallpaperServiceShadow.screens.clear()
        setOn(R.id.targetHome)
        idleUntil { AppPreferences.prefs.getString("last_set_wallpaper", null) != null }
        assertEquals("file:///android_asset/wallpapers/red.png", AppPreferences.prefs.getString("last_set_wallpaper", null))
        // One event per set action, named after its target and logged in the order the actions
        // were made.
        assertEquals(listOf("lock_screen_wallpaper_set", "both_screens_wallpaper_set", "home_screen_wallpaper_set"),
            events.filter { it.endsWith("wallpaper_set") })
    }
}
