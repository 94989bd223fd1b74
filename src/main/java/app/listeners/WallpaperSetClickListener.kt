/*
 * Handles the set-wallpaper button on the details screen. From Android N (API 24) it opens
 * SetWallpaperDialog so the user can pick a target, and WallpaperActionCallback does the work.
 * Below N it applies the current page directly through HomeScreenWallpaperListener. It then runs
 * the same prompt-or-interstitial sequence as WallpaperActionCallback.setHome.
 */
package app.listeners

import android.app.Activity
import android.os.Build
import android.view.View
import app.ads.AdManager
import app.ads.InterstitialShowCallback
import app.core.HomeScreenWallpaperListener
import app.core.RateUsPrompter
import app.data.UserSettings
import app.dialog.SetWallpaperDialog
import com.bumptech.glide.Glide
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment
import com.bumptech.glide.load.engine.DiskCacheStrategy

class WallpaperSetClickListener(private val fragment: DetailsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (fragment.adapter.itemCount > 0) {
                val context = fragment.context
                // The dialog opens only when context is non-null and position is within itemCount;
                // otherwise the click does nothing.
                if (context != null && fragment.position >= 0 && fragment.adapter.itemCount > fragment.position) {
                    val wallpaper = fragment.adapter.getItem(fragment.binding.viewPager.currentItem)
                    val wallpaperActionCallback = WallpaperActionCallback(fragment)
                    val dialog = SetWallpaperDialog(context, wallpaper, wallpaperActionCallback)
                    dialog.show()
                }
            }
        } else {
            // Below N the only guard is the current page index: with 3 items, page 2 proceeds and
            // any higher index does nothing.
            if (fragment.adapter.itemCount > fragment.binding!!.viewPager.currentItem) {
                val wallpaper = fragment.adapter.getItem(fragment.binding.viewPager.currentItem)
                Glide.with(App.context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(HomeScreenWallpaperListener(wallpaper))
                    .load(wallpaper.url).submit()
                // From here the steps match WallpaperActionCallback. An Activity host is offered
                // the rate-us or cross-promo prompt, and the interstitial shows only when no
                // prompt appeared, ads are not disabled and an ad is loaded.
                val host = fragment.hostCallback
                if (host is Activity) {
                    val shown = RateUsPrompter.maybeShowPrompt(host)
                    if (!shown) {
                        // A missing settings row is created with defaults so later clicks read it.
                        var settings = AppDatabase.getInstance().settingsDao().getSettings()
                        if (settings == null) {
                            settings = UserSettings(0, false)
                            AppDatabase.getInstance().settingsDao().insert(settings)
                        }
                        if (!settings.adsDisabled && AdManager.interstitialAd != null) {
                            val activity = fragment.hostCallback as Activity
                            val interstitialAd = AdManager.interstitialAd
                            if (interstitialAd != null) {
                                interstitialAd.setFullScreenContentCallback(InterstitialShowCallback())
                                interstitialAd.show(activity)
                            }
                        }
                    }
                }
            }
        }
    }
}
