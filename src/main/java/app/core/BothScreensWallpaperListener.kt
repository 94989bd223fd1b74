/*
 * Glide listener that, once a bitmap loads, sets it as the wallpaper for both the home and lock
 * screens, or through the single one-argument call before Android N. Both outcomes are shown by
 * posting a ShowToastRunnable to the main looper, and only success logs a Firebase Analytics
 * event. Both callbacks return true, which tells Glide the result was handled, so the bitmap or
 * error isn't passed on to the target.
 */
package app.core

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import com.bumptech.glide.load.engine.GlideException

class BothScreensWallpaperListener : RequestListener<Bitmap?> {

    override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap?>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
        // The !! throws if Glide delivers a null bitmap; a recycled bitmap is skipped with no
        // toast or event.
        if (!bitmap!!.isRecycled) {
            val app = App.instance
            val wallpaperManager = WallpaperManager.getInstance(app)
            // The wallpaper is set on an IO coroutine. The event and toast wait for it, so a
            // failure is reported as not set.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // From API 24 each screen is set by flag; the null crop hint uses the whole
                    // bitmap and true allows backup. If the system call throws, the lock call is
                    // never made and the failure toast is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_SYSTEM
                        )
                        wallpaperManager.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK
                        )
                    } else {
                        // Below N there is no flag overload, so only this single call is made.
                        wallpaperManager.setBitmap(bitmap)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_not_set))
                    return@launch
                }
                FirebaseAnalytics.getInstance(app)
                    .logEvent("both_screens_wallpaper_set", null)
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_set))
            }
        }
        // True is returned even when the bitmap was skipped, so Glide never hands it to the
        // target.
        return true
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
        Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_not_set))
        return true
    }
}
