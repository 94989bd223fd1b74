/*
 * Glide listener that sets a loaded bitmap as the wallpaper with the one-argument WallpaperManager
 * call. On success it stores the wallpaper's url in app preferences under last_set_wallpaper and
 * logs an analytics event. The work runs in a GlobalScope IO coroutine, so it is not tied to any
 * screen's lifecycle, and toasts go back to the main looper through ShowToastRunnable.
 */
package app.core

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.model.Wallpaper
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import com.bumptech.glide.load.engine.GlideException

/**
 * wallpaper only supplies the url saved after a successful set, and it is dereferenced with !! at
 * that point.
 */
class HomeScreenWallpaperListener(private val wallpaper: Wallpaper?) :
    RequestListener<Bitmap?> {

    override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap?>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
        if (!bitmap!!.isRecycled) {
            val app = App.instance
            val wallpaperManager = WallpaperManager.getInstance(app)
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // No flag is passed, so there is no API-level branch; an exception ends the
                    // coroutine with the failure toast before the preference is written.
                    wallpaperManager.setBitmap(bitmap)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_not_set))
                    return@launch
                }
                val wallpaperUrl = wallpaper!!.url
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                AppPreferences.getPrefs()
                    .edit()
                    .putString("last_set_wallpaper", wallpaperUrl)
                    .apply()
                // The event and toast wait for the wallpaper, so a failure is not reported as set.
                FirebaseAnalytics.getInstance(app)
                    .logEvent("home_screen_wallpaper_set", null)
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_set))
            }
        }
        // Returning true keeps Glide from also delivering the bitmap to the target.
        return true
    }

    /**
     * A failed load gets the same not-set toast as a failed setBitmap.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
        Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_not_set))
        return true
    }
}
