/*
 * Passes each adapter position change on to the ListFragment's hostCallback, and drops it while
 * that callback is null.
 */
package app.listeners

import app.adapter.WallpaperListAdapter
import com.dorvevik.car.wallpapers.app.fragment.ListFragment

class ListPositionListener(private val fragment: ListFragment) : WallpaperListAdapter.OnPositionChangedListener {
    override fun onPositionChanged(newPosition: Int) {
        val host = fragment.hostCallback
        if (host != null) {
            host.onPositionChanged(newPosition)
        }
    }
}
