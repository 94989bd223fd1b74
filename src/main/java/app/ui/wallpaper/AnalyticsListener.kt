/*
 * Turns ad callbacks into Firebase Analytics events and host-activity updates. Shown and closed
 * ads are logged per type, and a closed interstitial runs the activity's after-ad action.
 * Rewarded-video loads and failures clear the loading indicator. An earned reward unlocks the
 * activity's pending wallpaper in preferences, refreshes the details screen and confirms with a
 * dialog.
 */
package app.ui.wallpaper

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.activity.HostActivity
import app.ads.AdListener
import app.ads.AdType
import com.dorvevik.car.wallpapers.app.ads.RewardItem
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment
import app.core.AppPreferences
import java.util.Locale
import ui.NoOpClickListener

class AnalyticsListener(
    val activity: HostActivity
): AdListener {

    override fun onAdShown(type: AdType) {
        // The event name is the lowercased type name plus a suffix, e.g. INTERSTITIAL gives
        // interstitial_opened; Locale.ENGLISH keeps the case mapping independent of the device
        // language.
        FirebaseAnalytics.getInstance(App.instance).logEvent(
            "${type.name.lowercase(Locale.ENGLISH)}_opened", null
        )
    }

    override fun onAdClosed(type: AdType) {
        FirebaseAnalytics.getInstance(App.instance).logEvent(
            "${type.name.lowercase(Locale.ENGLISH)}_closed", null
        )
        when(type) {
            AdType.INTERSTITIAL -> activity.afterAdClickListener.onClick(null)
            else -> {}
        }
        // The kept action runs once: a later interstitial that no back press started goes nowhere.
        activity.pendingClickListener = NoOpClickListener
    }

    override fun onAdClicked() {
        FirebaseAnalytics.getInstance(App.instance).logEvent(
            "${AdType.INTERSTITIAL.name.lowercase(Locale.ENGLISH)}_clicked", null
        )
    }

    override fun onAdLoaded(type: AdType) {
        when (type) {
            AdType.REWARDED_VIDEO -> activity.hideLoading()
            else -> {}
        }
    }

    override fun onAdFailedToLoad(type: AdType) {
        FirebaseAnalytics.getInstance(App.instance).logEvent(
            "${type.name.lowercase(Locale.ENGLISH)}_failed_to_load", null
        )
        when (type) {
            AdType.REWARDED_VIDEO -> {
                // The toast appears only while the loading view is visible, meaning someone is
                // waiting; a failure while it is hidden is only logged.
                if (activity.binding.loadingView.visibility == View.VISIBLE) {
                    App.showToast(R.string.no_rewarded_ads_now)
                    activity.hideLoading()
                }
            }
            else -> {}
        }
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        FirebaseAnalytics.getInstance(App.instance).logEvent(
            "${AdType.REWARDED_VIDEO.name.lowercase(Locale.ENGLISH)}_reward", null
        )
        // With no pending wallpaper the reward is only logged and nothing unlocks. The flag key
        // embeds the wallpaper's url, so each wallpaper is unlocked on its own.
        activity.wallpaperToUnlock?.let { wallpaper ->
            AppPreferences.prefs.edit().putBoolean("is_wallpaper_unlocked_${wallpaper.url}", true).apply()
            // Only the first child of the container fragment is refreshed, and only when it is a
            // DetailsFragment.
            activity.supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.fragments?.let {
                if (it.isNotEmpty() && it[0] is DetailsFragment) {
                    (it[0] as DetailsFragment).updateButtons(wallpaper)
                }
            }
            com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).apply {
                setTitle(R.string.wallpaper_unlocked)
                setPositiveButton(android.R.string.ok, DismissDialogListener.INSTANCE)
                show()
            }
        }
        // Cleared after every reward so a later reward cannot unlock the same wallpaper again.
        activity.wallpaperToUnlock = null
    }
}
