package app.core;

import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvevik.car.wallpapers.app.App;

import o5.l2_2;

/**
 * Declining turns the rate-us prompt off permanently. A rating below 4 in the yes handler keeps it
 * on.
 */
public final class RateUsNoClickListener implements DialogInterface.OnClickListener {
    public static final RateUsNoClickListener instance = new RateUsNoClickListener();

    // implements DialogInterface.OnClickListener
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        RateUsPrompter prompter = RateUsPrompter.INSTANCE;
        l2_2 analytics = FirebaseAnalytics.getInstance(App.Companion.getContext()).a;
        r8.g_2.a(analytics, analytics, null, "rate_us_no_click", null, false);
        // apply() writes asynchronously. The flag changes in memory at once but may reach disk
        // later.
        AppPreferences.INSTANCE.getPrefs().edit().putBoolean("show_rate_us", false).apply();
    }
}
