/*
 * A background job that finds the index of the playlist entry after the last one set, wrapping to
 * the start, and posts that index to the main thread.
 */
package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorvevik.car.wallpapers.app.database.AppDatabase

/** Sets the playlist's wallpaper that follows "last_set_wallpaper", the first after the last. */
class WallpaperChangeWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val playlist = AppDatabase.getInstance().playlistDao().getAll()
        if (playlist.isNotEmpty()) {
            val last = AppPreferences.prefs.getString("last_set_wallpaper", null)
            // indexOfFirst gives -1 when the saved url is missing or null, so next becomes 0. With
            // 3 items and the last at index 2, (2 + 1) % 3 = 0 wraps back to the start.
            val next = (playlist.indexOfFirst { it.url == last } + 1) % playlist.size
            Handler(Looper.getMainLooper()).post(IndexRunnable(next))
        }
        // success is returned for an empty playlist too, in which case nothing is posted.
        return Result.success()
    }
}
