package app.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.b_2
import app.ui.wallpaper.ButtonClickListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R

object RateUsPrompter {
    /**
     * Read once per process on first use. Later remote config changes take effect only after a
     * restart. A value of 0 makes the modulo below throw ArithmeticException.
     */
    private val rateUsInterval: Int by lazy {
        RemoteConfigHolder.remoteConfig.d("rate_us_interval").toInt()
    }
    private val crossPromoInterval: Int by lazy {
        RemoteConfigHolder.remoteConfig.d("cross_promo_interval").toInt()
    }

    /**
     * Returns true whenever a prompt was started, and callers then skip the interstitial.
     */
    fun maybeShowPrompt(activity: Activity): Boolean {
        val appPreferences = AppPreferences.prefs
        // Counted and persisted on every call, before any check. With an interval of 5, the prompt
        // comes on calls 5, 10, 15 and so on.
        val translatedCount = appPreferences.getInt("rate_us_counter", 0) + 1
        appPreferences.edit().putInt("rate_us_counter", translatedCount).apply()
        // Rate-us takes priority. With rate 5 and cross-promo 3, count 15 shows rate-us, while 3,
        // 6, 9 and 12 show cross-promo.
        if (translatedCount % rateUsInterval == 0) {
            if (RemoteConfigHolder.remoteConfig.c("show_google_rate_us")) {
                val context: Context = App.context
                val appContext: Context? = context.applicationContext
                // Uses the Context itself when it has no application context.
                val contextWrapper = appContext ?: context
                val manager = ReviewManagerFactory.create(contextWrapper)
                manager.requestReviewFlow().addOnCompleteListener { request ->
                    // Launch the in-app review flow once the review info is available
                    if (request.isSuccessful) {
                        // A failed review request is dropped silently, yet the call still returns
                        // true.
                        manager.launchReviewFlow(activity, request.result)
                    }
                }
            } else {
                val builder = b_2.a_2(activity)
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_rate_us, null, false)
                val ratingBar = view.findViewById<View>(R.id.ratingBar) as RatingBar
                builder.f(R.string.rate_us_title)
                builder.b(R.string.rate_us_message)
                builder.e(R.string.rate_us_ok, RateUsYesClickListener(ratingBar, activity))
                builder.d(R.string.rate_us_later, ButtonClickListener.RATE_US_LATER)
                builder.c(R.string.rate_us_no, RateUsNoClickListener.instance)
                builder.a.m = false
                builder.a.q = view
                builder.g()
                FirebaseAnalytics.getInstance(App.context).logEvent("rate_us_shown", null)
            }
            return true
        } else if (RemoteConfigHolder.remoteConfig.c("show_cross_promo") && appPreferences.getBoolean(
                "show_cross_promo",
                true
            ) && translatedCount % crossPromoInterval == 0
        ) {
            val builder = b_2.a_2(activity)
            builder.f(R.string.cross_promo_title)
            builder.b(R.string.cross_promo_message)
            builder.e(R.string.cross_promo_ok, CrossPromoGetClickListener(activity))
            builder.d(R.string.rate_us_later, CrossPromoLaterClickListener.instance)
            builder.c(R.string.rate_us_no, CrossPromoNoClickListener.instance)
            builder.a.m = false
            builder.g()
            FirebaseAnalytics.getInstance(App.context).logEvent("cross_promo_shown", null)
            return true
        }
        return false
    }
}
