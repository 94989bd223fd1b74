/*
 * Callback contract through which the ad code reports load, show, close, click and reward events.
 */
package app.ads

interface AdListener {
    fun onAdShown(adType: AdType)
    fun onAdClosed(adType: AdType)
    fun onAdLoaded(adType: AdType)
    fun onAdFailedToLoad(adType: AdType)
    fun onUserEarnedReward(reward: com.google.android.gms.ads.rewarded.RewardItem)
    fun onAdClicked()
}
