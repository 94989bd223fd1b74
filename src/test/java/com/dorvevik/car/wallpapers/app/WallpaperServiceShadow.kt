package com.dorvevik.car.wallpapers.app

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's wallpaper service for the Robolectric runs (Robolectric's own shadow fails at SDK 35):
 * it keeps the last bitmap set for each of the home (FLAG_SYSTEM) and lock (FLAG_LOCK) screens, or
 * fails as a full disk would while [failing] is set.
 */
@Implements(WallpaperManager::class)
class WallpaperServiceShadow {

    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        if (failing) throw IOException("No space left on device")
        synchronized(screens) {
            if (which and WallpaperManager.FLAG_SYSTEM != 0) screens[WallpaperManager.FLAG_SYSTEM] = bitmap
            if (which and WallpaperManager.FLAG_LOCK != 0) screens[WallpaperManager.FLAG_LOCK] = bitmap
        }
        return 1
    }

    companion object {
        val screens = mutableMapOf<Int, Bitmap>()
        var failing = false
    }
}
