package app.core

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R
import b3.launch
import e3.RequestListener
import lb.Dispatchers
import lb.GlobalScope
import o2.GlideException

class LockScreenWallpaperListener : RequestListener<Bitmap?> {

    override fun onResourceReady(bitmap: Bitmap?): Boolean {
        if (!bitmap!!.isRecycled) {
            val app = App.instance
            val wallpaperManager = WallpaperManager.getInstance(app)
            // Below N there is no lock-only call, so nothing is changed here, but the toast and
            // event below still run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Runs on IO. The toast after this block does not wait for the coroutine to
                // finish.
                GlobalScope.launch(Dispatchers.IO) {
                    wallpaperManager.setBitmap(
                        bitmap,
                        null,
                        true,
                        WallpaperManager.FLAG_LOCK
                    )
                }
            }
            Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_set))
            FirebaseAnalytics.getInstance(app)
                .logEvent("lock_screen_wallpaper_set", null)
        }
        return true
    }

    override fun onLoadFailed(e: GlideException?): Boolean {
        Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_not_set))
        return true
    }
}
