/*
 * Relays the full-screen events of a shown interstitial to AdManager's listener and manages
 * AdManager's interstitial slot. On dismissal the spent ad is cleared and the next one is loaded;
 * a failed show only clears it.
 */
package app.ads

class InterstitialShowCallback : com.google.android.gms.ads.FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        AdManager.adListener?.onAdShown(AdType.INTERSTITIAL)
    }

    override fun onAdDismissedFullScreenContent() {
        AdManager.adListener?.onAdClosed(AdType.INTERSTITIAL)
        AdManager.interstitialAd = null
        AdManager.loadInterstitial()
    }

    override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
        // A failed show is reported to the listener as a close.
        AdManager.adListener?.onAdClosed(AdType.INTERSTITIAL)
        AdManager.interstitialAd = null
    }

    override fun onAdClicked() {
        AdManager.adListener?.onAdClicked()
    }
}
