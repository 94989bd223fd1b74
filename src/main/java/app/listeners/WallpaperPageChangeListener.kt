/*
 * On each page selection, takes the wallpaper at that index from the list given at construction,
 * reports it to the host, and refreshes the fragment's buttons; that list must match the pager's
 * items.
 */
package app.listeners

import androidx.viewpager2.widget.ViewPager2
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment
import com.dorvevik.car.wallpapers.app.model.Wallpaper

class WallpaperPageChangeListener(private val wallpapers: List<Wallpaper>, private val fragment: DetailsFragment) : ViewPager2.OnPageChangeCallback() {
    public override fun onPageSelected(position: Int) {
        val wallpaper = wallpapers[position]
        val host = fragment.hostCallback
        host?.onWallpaperFavorited(wallpaper)
        fragment.updateButtons(wallpaper)
    }
}
