/*
 * Handles the "no" button of the rate-us dialog. It logs `rate_us_no_click` and sets
 * `show_rate_us` to false. A single shared instance serves every dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvevik.car.wallpapers.app.App;


public final class RateUsNoClickListener implements DialogInterface.OnClickListener {
    public static final RateUsNoClickListener instance = new RateUsNoClickListener();

    // implements DialogInterface.OnClickListener
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        RateUsPrompter prompter = RateUsPrompter.INSTANCE;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.Companion.getContext());
        analytics.logEvent("rate_us_no_click", null);
        // `apply()` commits asynchronously; other code reading this flag sees false once the edit
        // is applied in memory.
        AppPreferences.INSTANCE.getPrefs().edit().putBoolean("show_rate_us", false).apply();
    }
}
