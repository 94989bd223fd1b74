/*
 * Decides on each call whether to show a rating prompt or a cross-promo dialog, using a call
 * counter kept in preferences and two intervals from remote config. The rating prompt is either
 * Play's in-app review flow or a custom dialog, chosen by the show_google_rate_us flag. It returns
 * true when it has started a prompt, and callers then skip the interstitial ad.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import app.ui.wallpaper.ButtonClickListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R

object RateUsPrompter {
    /**
     * Both intervals are read once per process on first use, so a later remote config update takes
     * effect only in a new process; both must be non-zero because Int % 0 throws.
     */
    private val rateUsInterval: Int by lazy {
        RemoteConfigHolder.remoteConfig.getLong("rate_us_interval").toInt()
    }
    private val crossPromoInterval: Int by lazy {
        RemoteConfigHolder.remoteConfig.getLong("cross_promo_interval").toInt()
    }

    fun maybeShowPrompt(activity: Activity): Boolean {
        val appPreferences = AppPreferences.prefs
        // The counter is stored before any check, so the first call sees 1; with rateUsInterval 5,
        // calls 5, 10 and 15 prompt.
        val translatedCount = appPreferences.getInt("rate_us_counter", 0) + 1
        appPreferences.edit().putInt("rate_us_counter", translatedCount).apply()
        if (translatedCount % rateUsInterval == 0 && appPreferences.getBoolean("show_rate_us", true)) {
            if (RemoteConfigHolder.remoteConfig.getBoolean("show_google_rate_us")) {
                val context: Context = App.context
                val appContext: Context? = context.applicationContext
                val contextWrapper = appContext ?: context
                val manager = ReviewManagerFactory.create(contextWrapper)
                // The review request is asynchronous, and true is returned at once whether or not
                // Play ends up showing the review UI.
                manager.requestReviewFlow().addOnCompleteListener { request ->
                    // Launch the in-app review flow once the review info is available
                    if (request.isSuccessful) {
                        manager.launchReviewFlow(activity, request.result)
                    }
                }
            } else {
                val builder = AlertDialog.Builder(activity)
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_rate_us, null, false)
                val ratingBar = view.findViewById<View>(R.id.ratingBar) as RatingBar
                builder.setTitle(R.string.rate_us_title)
                builder.setMessage(R.string.rate_us_message)
                builder.setPositiveButton(R.string.rate_us_ok, RateUsYesClickListener(ratingBar, activity))
                builder.setNeutralButton(R.string.rate_us_later, ButtonClickListener.RATE_US_LATER)
                builder.setNegativeButton(R.string.rate_us_no, RateUsNoClickListener.instance)
                builder.setCancelable(false)
                builder.setView(view)
                builder.show()
                FirebaseAnalytics.getInstance(App.context).logEvent("rate_us_shown", null)
            }
            return true
        } else if (RemoteConfigHolder.remoteConfig.getBoolean("show_cross_promo") && appPreferences.getBoolean(
                "show_cross_promo",
                true
            ) && translatedCount % crossPromoInterval == 0
        ) {
            // This dialog is reached only when the rating branch did not fire. With intervals 5
            // and 3, call 15 goes to rating unless show_rate_us is false, and call 9 goes to
            // cross-promo. The remote flag is tested first, so crossPromoInterval is not read
            // while that flag is off.
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.cross_promo_title)
            builder.setMessage(R.string.cross_promo_message)
            builder.setPositiveButton(R.string.cross_promo_ok, CrossPromoGetClickListener(activity))
            builder.setNeutralButton(R.string.rate_us_later, CrossPromoLaterClickListener.instance)
            builder.setNegativeButton(R.string.rate_us_no, CrossPromoNoClickListener.instance)
            builder.setCancelable(false)
            builder.show()
            FirebaseAnalytics.getInstance(App.context).logEvent("cross_promo_shown", null)
            return true
        }
        return false
    }
}
