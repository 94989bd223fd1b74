/*
 * Supplies the wallpaper list. downloadWallpapersFile fetches files_new.json from Firebase Storage
 * into a local file and hands completion to WallpaperLoadTask. loadWallpapers parses a local file
 * into the shared cachedWallpapers and reports it through WallpapersCallback. Parsing falls back
 * to the bundled asset of the same name when the local JSON can't be parsed.
 */
package app.core

import android.net.Uri
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.model.Wallpaper
import com.dorvevik.car.wallpapers.app.model.WallpapersData
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.InputStreamReader
import java.io.Reader

object WallpaperRepository {

    interface WallpapersCallback {
        fun onLoaded(wallpapers: List<Wallpaper>?)
    }

    /**
     * Holds the list from the last loadWallpapers call; it stays null until then.
     */
    @JvmField
    var cachedWallpapers: List<Wallpaper>? = null

    @JvmStatic
    fun loadWallpapers(file: File, callback: WallpapersCallback) {
        // FileReader throws if the file is missing, and use closes the reader after parsing.
        val wallpaperData: WallpapersData = BufferedReader(FileReader(file)).use { parseWallpapersData(it) }
        cachedWallpapers = wallpaperData.wallpapers
        if (cachedWallpapers != null) {
            // An empty list means neither the file nor the asset gave any wallpapers, so the file
            // is deleted; the callback still receives the empty list.
            if (cachedWallpapers!!.isEmpty()) {
                file.delete() // delete corrupted file
            }
            callback.onLoaded(cachedWallpapers)
        }
    }

    fun downloadWallpapersFile(file: File, callback: WallpapersCallback) {
        // The 20-second retry limit is set on the shared FirebaseStorage instance, so it applies
        // to its other downloads too.
        FirebaseStorage
            .getInstance()
            .apply { maxDownloadRetryTimeMillis = 20000L }
            .getReference()
            .child("files_new.json")
            .getFile(Uri.fromFile(file))
            .addOnCompleteListener(WallpaperLoadTask(file, callback))
    }

    @JvmStatic
    fun parseWallpapersData(reader: Reader): WallpapersData {
        return try {
            val typeToken = object :
                TypeToken<WallpapersData>() {
            }
            // Gson returns null for empty input, and that becomes an empty list.
            Gson()
                .fromJson<WallpapersData>(reader, (typeToken as TypeToken<WallpapersData>).type) ?: WallpapersData(
                emptyList()
            )
        } catch (e: RuntimeException) {
            // the bundled asset is the fallback when the downloaded file can't be parsed
            if (reader is InputStreamReader) {
                // The check keys on the reader's class. The asset's InputStreamReader stops here
                // with an empty list instead of recursing again, while the BufferedReader from
                // loadWallpapers falls through to the asset.
                return WallpapersData(emptyList())
            }
            // Only RuntimeException is caught, so an IOException from opening the asset propagates
            // to the caller.
            InputStreamReader(App.instance.assets.open("files_new.json")).use { parseWallpapersData(it) }
        }
    }
}
