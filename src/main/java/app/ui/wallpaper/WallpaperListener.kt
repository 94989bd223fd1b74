/*
 * Callback contract for selecting or favoriting a wallpaper and reporting position changes.
 */
package app.ui.wallpaper

import com.dorvevik.car.wallpapers.app.model.Wallpaper

interface WallpaperListener {

    fun onWallpaperSelected(wallpaper: Wallpaper)

    fun onPositionChanged(position: Int)

    fun onWallpaperFavorited(wallpaper: Wallpaper)

}
