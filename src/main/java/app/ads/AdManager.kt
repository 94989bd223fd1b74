/*
 * Singleton that loads interstitial and rewarded full-screen ads by walking a list of unit ids in
 * order, moving on to the next id each time a load fails, and reports each outcome to the single
 * adListener. The load callbacks and the rewarded show callback call back into the same shared
 * mutable fields: the current ad, the rotation index, and the loading and pending flags. The id
 * lists and appContext must therefore be set before any load. A rewarded show that is asked for
 * before an ad is ready is remembered, and the load callback performs it later.
 */
package app.ads

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

object AdManager {

    /**
     * Every load request uses this context; as lateinit it must be assigned, directly or through
     * context, before the first load, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    /** appContext under HostActivity's name. */
    var context: Context
        get() = appContext
        set(value) { appContext = value }
    /**
     * Unit ids are tried in list order; each list must be assigned before its matching load method
     * runs, and only interstitialIds and rewardedIds are read here.
     */
    lateinit var bannerIds: List<String>
    lateinit var interstitialIds: List<String>
    lateinit var rewardedIds: List<String>
    lateinit var nativeIds: List<String>

    /**
     * Single receiver for every event; while it is null, events are simply dropped.
     */
    var adListener: AdListener? = null

    var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    var rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd? = null

    /**
     * Index of the next id to try; it advances after each request and goes back to 0 on success or
     * after the whole list has failed.
     */
    var interstitialIndex = 0
    var rewardedIndex = 0

    /**
     * Set when a rewarded show was requested with no ad ready; cleared once the ad is shown, when
     * the deferred show starts, or when every id has failed.
     */
    var pendingRewardedShow = false
    /**
     * True from a rewarded load request until its callback arrives, so showRewardedAd does not
     * start a second load meanwhile.
     */
    var rewardedLoading = false
    /**
     * Held weakly, so a finished activity is not kept alive; if it is collected before the ad
     * loads, the pending show is not performed and its flag stays set.
     */
    var activityRef: WeakReference<Activity>? = null

    fun loadInterstitial() {
        // With no ids, nothing is requested and no failure is reported.
        if (interstitialIds.isEmpty()) return

        // Example with ids [a, b]: a is requested and the index becomes 1; a fails, so b is
        // requested and the index becomes 2; b fails, and this branch resets to 0 and reports a
        // single failure.
        if (interstitialIndex >= interstitialIds.size) {
            interstitialIndex = 0
            adListener?.onAdFailedToLoad(AdType.INTERSTITIAL)
            return
        }

        val request = com.google.android.gms.ads.AdRequest.Builder().build()

        com.google.android.gms.ads.interstitial.InterstitialAd.load(
            appContext,
            interstitialIds[interstitialIndex],
            request,
            InterstitialLoadCallback()
        )

        // The index is raised after the request, so the failure callback, which re-enters this
        // method, picks the following id.
        interstitialIndex++
    }

    fun loadRewarded() {
        if (rewardedIds.isEmpty()) return

        if (rewardedIndex >= rewardedIds.size) {
            rewardedIndex = 0
            pendingRewardedShow = false
            adListener?.onAdFailedToLoad(AdType.REWARDED_VIDEO)
            return
        }

        val request = com.google.android.gms.ads.AdRequest.Builder().build()

        com.google.android.gms.ads.rewarded.RewardedAd.load(
            appContext,
            rewardedIds[rewardedIndex],
            request,
            RewardedLoadCallback()
        )

        rewardedLoading = true
        rewardedIndex++
    }

    /**
     * A ready ad is shown at once. Otherwise, only when showWhenLoaded is true, the show is marked
     * pending and a load starts unless one is already running.
     */
    fun showRewardedAd(activity: Activity, showWhenLoaded: Boolean) {
        activityRef = WeakReference(activity)

        rewardedAd?.let { ad ->
            ad.setFullScreenContentCallback(RewardedShowCallback())
            ad.show(activity, RewardEarnedListener)
        } ?: run {
            if (showWhenLoaded) {
                pendingRewardedShow = true
                if (!rewardedLoading) loadRewarded()
            }
        }
    }

    // ---------------- Callbacks ----------------

    class InterstitialLoadCallback : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

        override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) {
            interstitialAd = null
            // Retry with the next id; the chain ends inside loadInterstitial once the index passes
            // the end of the list.
            loadInterstitial()
        }

        override fun onAdLoaded(ad: com.google.android.gms.ads.interstitial.InterstitialAd) {
            interstitialAd = ad
            interstitialIndex = 0
            adListener?.onAdLoaded(AdType.INTERSTITIAL)
        }
    }

    class RewardedLoadCallback : com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {

        override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) {
            rewardedAd = null
            rewardedLoading = false
            loadRewarded()
        }

        override fun onAdLoaded(ad: com.google.android.gms.ads.rewarded.RewardedAd) {
            rewardedAd = ad
            rewardedLoading = false
            // As with interstitials, a success rewinds the rotation to the first id.
            rewardedIndex = 0

            adListener?.onAdLoaded(AdType.REWARDED_VIDEO)

            // The flag is cleared before re-entering with showWhenLoaded false, so this call
            // cannot mark a second pending show.
            if (pendingRewardedShow) {
                activityRef?.get()?.let {
                    pendingRewardedShow = false
                    showRewardedAd(it, false)
                }
            }
        }
    }

    class RewardedShowCallback : com.google.android.gms.ads.FullScreenContentCallback() {

        override fun onAdShowedFullScreenContent() {
            pendingRewardedShow = false
            adListener?.onAdShown(AdType.REWARDED_VIDEO)
        }

        override fun onAdDismissedFullScreenContent() {
            adListener?.onAdClosed(AdType.REWARDED_VIDEO)
            // The spent ad is dropped and the next one preloaded; after the earlier success, the
            // rotation starts again from the first id.
            rewardedAd = null
            loadRewarded()
        }

        override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
            // A show failure reaches the listener as a load failure.
            adListener?.onAdFailedToLoad(AdType.REWARDED_VIDEO)
            // The ad that failed is not shown again; a fresh one is loaded in its place.
            rewardedAd = null
            loadRewarded()
        }
    }
}
