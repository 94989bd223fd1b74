/*
 * Each method starts a background Glide bitmap load of the wallpaper URL with disk caching, and
 * leaves applying the bitmap to the listener. It then offers the rate-us or cross-promo prompt
 * and, only if none was shown, an interstitial ad. If the settings row is missing, it is created
 * with defaults so later reads find it.
 */
package app.listeners

import android.app.Activity
import app.ads.AdManager
import app.ads.InterstitialShowCallback
import app.core.BothScreensWallpaperListener
import app.core.HomeScreenWallpaperListener
import app.core.LockScreenWallpaperListener
import app.core.RateUsPrompter
import app.data.UserSettings
import app.dialog.SetWallpaperDialog
import com.bumptech.glide.Glide
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment
import com.dorvevik.car.wallpapers.app.model.Wallpaper
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Runs after the user picks a target in SetWallpaperDialog. The three methods differ only in the
 * listener passed to listener().
 */
class WallpaperActionCallback(private val fragment: DetailsFragment) : SetWallpaperDialog.Callback {
    override fun setBoth(wallpaper: Wallpaper) {
        // submit() returns without waiting, and the listener gets the bitmap or the failure later,
        // so the prompt or ad below can appear before the wallpaper is set.
        Glide.with(App.context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(BothScreensWallpaperListener())
            .load(wallpaper.url).submit()
        val host = fragment.hostCallback
        // If the host callback is not an Activity, neither the prompt nor the ad is shown, but the
        // load above still runs.
        if (host is Activity) {
            val shown = RateUsPrompter.maybeShowPrompt(host)
            if (!shown) {
                var settings = AppDatabase.getInstance().settingsDao().getSettings()
                if (settings == null) {
                    // A default row of 0 and false is inserted so the next call reads it instead
                    // of creating another.
                    settings = UserSettings(0, false)
                    AppDatabase.getInstance().settingsDao().insert(settings)
                }
                if (!settings.adsDisabled && AdManager.interstitialAd != null) {
                    val activity = fragment.hostCallback as Activity
                    // The ad is read into a local because the shared property can change between
                    // the check and the call, and only a local can be smart-cast to non-null.
                    val interstitialAd = AdManager.interstitialAd
                    if (interstitialAd != null) {
                        // The callback is set before show() so this showing reports its
                        // full-screen events to a new InterstitialShowCallback.
                        interstitialAd.setFullScreenContentCallback(InterstitialShowCallback())
                        interstitialAd.show(activity)
                    }
                }
            }
        }
    }

    override fun setLock(wallpaper: Wallpaper) {
        Glide.with(App.context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(LockScreenWallpaperListener())
            .load(wallpaper.url).submit()
        val host = fragment.hostCallback
        if (host is Activity) {
            // Same sequence as setBoth, so each action shows at most one of prompt or ad.
            val shown = RateUsPrompter.maybeShowPrompt(host)
            if (!shown) {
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

    /**
     * Unlike the other two methods, this one hands the wallpaper itself to its listener.
     */
    override fun setHome(wallpaper: Wallpaper) {
        Glide.with(App.context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(HomeScreenWallpaperListener(wallpaper))
            .load(wallpaper.url).submit()
        val host = fragment.hostCallback
        if (host is Activity) {
            val shown = RateUsPrompter.maybeShowPrompt(host)
            if (!shown) {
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
