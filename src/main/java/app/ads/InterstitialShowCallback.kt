package app.ads

class InterstitialShowCallback : c4.j_2() {

    override fun p() {
        AdManager.adListener?.onAdShown(AdType.INTERSTITIAL)
    }

    override fun k() {
        AdManager.adListener?.onAdClosed(AdType.INTERSTITIAL)
        AdManager.interstitialAd = null
        AdManager.loadInterstitial()
    }

    /**
     * A failed show reports closed and drops the ad, but does not load another.
     */
    override fun m(error: c4.a_2) {
        AdManager.adListener?.onAdClosed(AdType.INTERSTITIAL)
        AdManager.interstitialAd = null
    }

    override fun j() {
        AdManager.adListener?.onAdClicked()
    }
}
