package main

import android.view.View
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment

/** The unlock button asks the host for a rewarded ad for the current wallpaper; kind 1 only. */
class UnlockClickListener(private val fragment: DetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val pager = fragment.binding?.detailsViewPager ?: return
        if (pager.currentItem < fragment.adapter.itemCount) {
            fragment.hostCallback?.onWallpaperSelected(fragment.adapter.getItem(pager.currentItem))
        }
    }
}
