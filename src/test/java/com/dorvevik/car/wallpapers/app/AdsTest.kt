/*
 * Drives the ad flows through the launched app: rewarded unlocks on the details pager,
 * interstitials on back presses and other actions, the rotation of AdManager's ad unit ids, and
 * the banner. Each test opens a wallpaper from the list grid, acts on the details screen and idles
 * the main looper so ad callbacks run. It then checks views, the stored unlock flags and the
 * logged analytics event names. MobileAds.noFill switches loads to failure, and AppTestBase
 * restores it and AdManager's indices before each test.
 */
package com.dorvevik.car.wallpapers.app

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.core.AppPreferences
import app.ui.wallpaper.BannerConsentListener
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment
import com.dorvevik.car.wallpapers.app.fragment.ListFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AdsTest : AppTestBase() {

    /**
     * The screen shown is the first child fragment of the fragment in R.id.container, so it
     * reports ListFragment or DetailsFragment.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        .childFragmentManager.fragments[0]

    private fun openDetails(position: Int) {
        find<RecyclerView>(R.id.listRecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Unlocks are stored per wallpaper url under a key built from that url, and false is read when
     * none was stored.
     */
    private fun unlocked(url: String) = AppPreferences.prefs.getBoolean("is_wallpaper_unlocked_$url", false)

    @Test
    fun aRewardedAdUnlocksTheCurrentWallpaperOnly() {
        launch()
        openDetails(1)
        find<View>(R.id.unlockBtn).performClick()
        idle()
        // Only the wallpaper shown when the ad was watched is unlocked; the other url stays
        // locked.
        assertTrue(unlocked("file:///android_asset/wallpapers/blue.png"))
        assertFalse(unlocked("file:///android_asset/wallpapers/yellow.png"))
        assertEquals(View.VISIBLE, find<View>(R.id.setBtn).visibility)
        assertEquals(View.GONE, find<View>(R.id.unlockBtn).visibility)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.GONE, find<View>(R.id.loadingRoot).visibility)

        // Moving the pager to another page must show the unlock button again, proving the unlock
        // did not carry over to that page.
        find<ViewPager2>(R.id.detailsViewPager).currentItem = 3
        idle()
        assertEquals(View.VISIBLE, find<View>(R.id.unlockBtn).visibility)
        assertEquals(listOf("rewarded_video_opened", "rewarded_video_reward", "rewarded_video_closed"),
            events.filter { it.startsWith("rewarded") })
    }

    @Test
    fun noRewardedAdAfterAFullRoundSaysSo() {
        MobileAds.noFill = true
        launch()
        openDetails(1)
        find<View>(R.id.unlockBtn).performClick()
        // The loading overlay is checked before idle, because it has to appear as soon as the
        // button is clicked while loads are still pending.
        assertEquals(View.VISIBLE, find<View>(R.id.loadingRoot).visibility)
        idle()
        assertEquals("No rewarded ads right now, try again later", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, find<View>(R.id.loadingRoot).visibility)
        assertFalse(unlocked("file:///android_asset/wallpapers/blue.png"))
    }

    @Test
    fun everyThirdBackShowsAnInterstitialAndGoesBackWhenItCloses() {
        launch()
        // The first two details-to-list trips go straight back and must not open an interstitial.
        repeat(2) {
            openDetails(0)
            activity.onBackPressed()
            idle()
            assertTrue(screen() is ListFragment)
        }
        assertFalse(events.contains("interstitial_opened"))
        openDetails(0)
        activity.onBackPressed()
        // On the third back the details screen is still shown until idle lets the interstitial
        // open and close, and only then does the list return.
        assertTrue(screen() is DetailsFragment)
        idle()
        assertTrue(screen() is ListFragment)
        assertEquals(listOf("interstitial_opened", "interstitial_closed"), events.filter { it.startsWith("interstitial") })

        // With the list showing, back leaves the app instead of counting towards another ad.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anInterstitialAfterTheBackOneLeavesDetailsOpen() {
        // A stored counter of 2 makes the very first back press the one that shows an
        // interstitial.
        AppPreferences.prefs.edit().putInt("show_interstitial_counter", 2).commit()
        launch()
        openDetails(0)
        activity.onBackPressed()
        idle()
        assertTrue(screen() is ListFragment)

        openDetails(0)
        shadowOf(App.instance).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        find<View>(R.id.downloadBtn).performClick()
        idle()
        // The download action shows a second interstitial, and after it closes the details screen
        // stays open rather than going back.
        assertEquals(2, events.count { it == "interstitial_closed" })
        assertTrue(screen() is DetailsFragment)
    }

    @Test
    fun loadsRotateThroughTheIdsAndReportOneFailureARound() {
        launch()
        MobileAds.noFill = true
        AdManager.interstitialAd = null
        // With no fill the first load fails, and runOneTask runs just that failure, so the retry
        // is made only after fill is restored.
        AdManager.loadInterstitial()
        shadowOf(Looper.getMainLooper()).runOneTask()
        MobileAds.noFill = false
        idle()
        // The failure at the first id moved the rotation on, so the successful ad comes from the
        // second id.
        assertEquals(AdManager.interstitialIds[1], AdManager.interstitialAd!!.adUnitId)

        // The rewarded ad loaded at start rewound its rotation too, so the next one is the first id's.
        AdManager.rewardedAd = null
        AdManager.loadRewarded()
        idle()
        assertEquals(AdManager.rewardedIds[0], AdManager.rewardedAd!!.adUnitId)
        // A rewarded ad that fails to show is dropped, and another loads in its place.
        val failed = AdManager.rewardedAd
        AdManager.RewardedShowCallback().onAdFailedToShowFullScreenContent(AdError(0, "Failed to show.", "com.google.android.gms.ads"))
        idle()
        assertTrue(AdManager.rewardedAd.let { it != null && it !== failed })

        MobileAds.noFill = true
        AdManager.interstitialAd = null
        AdManager.loadInterstitial()
        idle()
        // Once every id has failed, a single failure event is logged for the whole round and the
        // index returns to 0.
        assertEquals(1, events.count { it == "interstitial_failed_to_load" })
        assertEquals(0, AdManager.interstitialIndex)
    }

    @Test
    fun theBannerIsAddedOnce() {
        launch()
        val banner = find<FrameLayout>(R.id.bannerRoot)
        // The initialization callback runs again on top of launch, yet the banner root must still
        // hold a single AdView.
        BannerConsentListener(activity).onInitializationComplete(InitializationStatus())
        assertEquals(1, banner.childCount)
        assertTrue(banner.getChildAt(0) is AdView)
    }
}
