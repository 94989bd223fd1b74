package com.dorvevik.car.wallpapers.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.work.Configuration
import app.core.AppForegroundTracker
import app.core.HomeScreenWallpaperListener
import app.core.WallpaperRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import com.dorvevik.car.wallpapers.app.model.Wallpaper
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File

class App : Application(), Configuration.Provider {

    /** An activity that started before the app was ready; it is recreated once the app is. */
    private var waitingActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        // Where the manifest's providers ran first (as on a device), these find the work done.
        FirebaseApp.initializeApp(this)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        registerActivityLifecycleCallbacks(AppForegroundTracker)
        loadWallpapers(this)
        myApplication = true
        waitingActivity?.recreate()
        waitingActivity = null
    }

    /** The app itself, for callers that read `App.instance()`. */
    operator fun invoke() = this

    override fun getWorkManagerConfiguration() = Configuration.Builder().build()

    fun setupEventListener(activity: Activity) {
        if (myApplication) activity.recreate() else waitingActivity = activity
    }

    /**
     * Loads the wallpaper list: the cached files_new.json, else the one in storage, else the
     * bundled one. An activity that asked for it is recreated to show it.
     */
    fun loadWallpapers(context: Context) {
        val file = File(filesDir, "files_new.json")
        val callback = object : WallpaperRepository.WallpapersCallback {
            override fun onLoaded(wallpapers: List<Wallpaper>?) {
                if (context is Activity) context.recreate()
            }
        }
        if (file.exists()) {
            WallpaperRepository.loadWallpapers(file, callback)
        } else {
            WallpaperRepository.downloadWallpapersFile(file, callback)
        }
    }

    companion object {
        lateinit var instance: App
        lateinit var context: Context
        var myApplication = false

        fun showMessage(resId: Int) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
        }

        fun showToast(resId: Int) = showMessage(resId)

        /** Sets the playlist's wallpaper at [index] as the home wallpaper. */
        fun handleIndex(index: Int) {
            val playlist = AppDatabase.getInstance().playlistDao().getAll()
            if (index in playlist.indices) {
                val wallpaper = Wallpaper(playlist[index].url, 0)
                Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(HomeScreenWallpaperListener(wallpaper)).load(wallpaper.url).submit()
            }
        }
    }
}
