/*
 * Handles the positive button of the rate-us dialog. It reads the star rating and, for ratings of
 * 4 or more, turns off `show_rate_us` and opens this app's own store page. A rating of exactly 5
 * also sets `show_donate_dialog_on_start`. The rating is then logged as `rate_us_yes_click`,
 * whatever its value.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RatingBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvevik.car.wallpapers.app.App;


public final class RateUsYesClickListener implements DialogInterface.OnClickListener {
    public final RatingBar ratingBar;
    public final Activity activity;

    public RateUsYesClickListener(final RatingBar ratingBar, final Activity activity) {
        this.ratingBar = ratingBar;
        this.activity = activity;
    }

    // implements DialogInterface.OnClickListener
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratingBar, "ratingBar");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");

        // The cast truncates, so 4.5 stars becomes 4: it opens the store but does not enable the
        // donate dialog.
        int rating = (int) ratingBar.getRating();
        // Ratings below 4 leave `show_rate_us` unchanged and open no store page; only the
        // analytics event is sent.
        if (rating >= 4) {
            AppPreferences.INSTANCE.getPrefs().edit().putBoolean("show_rate_us", false).apply();
            if (rating == 5) {
                AppPreferences.INSTANCE.getPrefs().edit().putBoolean("show_donate_dialog_on_start", true).apply();
            }
            try {
                activity.startActivity(
                    new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + App.Companion.getContext().getPackageName())
                    )
                );
            } catch (ActivityNotFoundException e) {
                // Fallback used when nothing handles the `market:` scheme; if the https page also
                // fails, the click still reaches the analytics step.
                try {
                    activity.startActivity(
                        new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + App.Companion.getContext().getPackageName())
                        )
                    );
                } catch (ActivityNotFoundException e2) {
                }
            }
        }

        // The rating is sent as a string under the key `value`, for example "3" for a three-star
        // click.
        kotlin.Pair[] params = {new kotlin.Pair<>("value", String.valueOf(rating))};
        Bundle bundle = new Bundle();
        for (kotlin.Pair param : params) {
            bundle.putString((String) param.getFirst(), (String) param.getSecond());
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.Companion.getContext());
        analytics.logEvent("rate_us_yes_click", bundle);
    }
}
