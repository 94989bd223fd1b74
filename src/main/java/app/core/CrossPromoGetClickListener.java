/*
 * Handles the "get" button of a cross-promotion dialog. It turns off the `show_cross_promo`
 * preference, opens the store listing of a fixed package with a referrer parameter, and then logs
 * `cross_promo_get_click`. The store page is tried first through the `market:` scheme and then as
 * an https Play Store page. If no activity can handle either one, the failure is swallowed.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvevik.car.wallpapers.app.App;


public final class CrossPromoGetClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CrossPromoGetClickListener(final Activity activity) {
        this.activity = activity;
    }

    // implements DialogInterface.OnClickListener
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // The flag is written before any launch is tried, so the promo stays off even when neither
        // store intent resolves; `apply()` commits asynchronously.
        AppPreferences.INSTANCE.getPrefs().edit().putBoolean("show_cross_promo", false).apply();

        try {
            activity.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + "com.dorvevik.car.wallpapers.app" + "&referrer=utm_source%3DMuscleCarWallpapers")
            ));
        } catch (ActivityNotFoundException e) {
            // Reached only when no app handles the `market:` URI; the same details page is retried
            // as a web link.
            try {
                activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.dorvevik.car.wallpapers.app" + "&referrer=utm_source%3DMuscleCarWallpapers")
                ));
            } catch (ActivityNotFoundException e2) {}
        }

        // Logged on every click, whether or not a store page actually opened.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.Companion.getContext());
        analytics.logEvent("cross_promo_get_click", null);
    }
}
