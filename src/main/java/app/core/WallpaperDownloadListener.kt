/*
 * Glide listener that saves a loaded bitmap as a full-quality JPEG named after the wallpaper's
 * url, then toasts the outcome. On Android Q and later it inserts a MediaStore row under
 * Pictures/images and writes through the returned uri. Older releases write into the app's
 * external Pictures directory and ask the media scanner to index the file. Unlike the
 * wallpaper-setting listeners, the saving runs directly in the Glide callback, not in a coroutine.
 * Any exception leads to the not-downloaded toast, and only a run without one logs
 * wallpaper_downloaded.
 */
package app.core

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.model.Wallpaper
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * wallpaper must be non-null when a bitmap arrives, since its url builds the file name.
 */
class WallpaperDownloadListener(private val wallpaper: Wallpaper?) : RequestListener<Bitmap?> {

    override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap?>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
        if (!bitmap!!.isRecycled) {
            // Example: a url ending in /cars/red.car.png gives the last segment red.car.png, and
            // the text before its first dot gives red.jpg. A url ending in / yields just .jpg.
            val pathParts =
                wallpaper!!.url.split("/")
            val wallpaperName =
                pathParts[pathParts.size - 1].split(".")[0] + ".jpg"
            try {
                // save wallpaper to /Pictures
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = App.instance.contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, wallpaperName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + File.separator + "images"
                        )
                    }
                    // A null uri or a null stream is turned into an IOException so it reaches the
                    // same catch and toast as any other failure.
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    var stream: OutputStream?
                    if (uri != null) {
                        stream = resolver.openOutputStream(uri)
                        if (stream != null) {
                            // Quality 100 is the JPEG maximum, and the output is JPEG whatever the
                            // source format, which matches the .jpg name and image/jpeg type.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            stream.flush()
                            stream.close()
                        } else throw IOException("No output stream for $uri")
                    } else throw IOException("MediaStore gave no uri for $wallpaperName")
                } else {
                    val appContext = App.instance
                    val file =
                        appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    // getExternalFilesDir returns null when shared storage isn't available.
                    if (file != null) {
                        val filePath =
                            file.absolutePath + File.separator + wallpaperName
                        val newFile = File(filePath)
                        // createNewFile returns false for an existing file. FileOutputStream then
                        // truncates it, so saving the same url again overwrites it.
                        newFile.createNewFile()
                        val fileOutputStream = FileOutputStream(newFile)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        // Null mime types make the scanner infer the type from the .jpg extension,
                        // and the null callback means completion isn't awaited.
                        MediaScannerConnection.scanFile(
                            appContext,
                            arrayOf(newFile.absolutePath),
                            null, null
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_not_downloaded))
                // Returning here skips the success toast and the analytics event below.
                return true
            }
            Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_downloaded))
            FirebaseAnalytics.getInstance(App.instance)
                .logEvent("wallpaper_downloaded", null)
        }
        return true
    }

    /**
     * A failed load shows the not-downloaded toast without attempting any save.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
        Handler(Looper.getMainLooper()).post(ShowToastRunnable(R.string.wallpaper_not_downloaded))
        return true
    }
}
