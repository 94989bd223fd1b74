package ads

import app.ads.AdManager
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Hands the end of MobileAds' initialisation on, then starts the first ad loads. */
class AdsInitCompleteListener(private val onComplete: OnInitializationCompleteListener) :
    OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        onComplete.onInitializationComplete(status)
        AdManager.loadInterstitial()
        AdManager.loadRewarded()
    }
}
