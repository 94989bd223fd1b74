/*
 * Handles the "no" button of the cross-promotion dialog. It logs `cross_promo_no_click` and then
 * sets `show_cross_promo` to false. A single shared instance serves every dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvevik.car.wallpapers.app.App;


public final class CrossPromoNoClickListener implements DialogInterface.OnClickListener {
    public static final CrossPromoNoClickListener instance = new CrossPromoNoClickListener();

    // implements DialogInterface.OnClickListener
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        RateUsPrompter prompter = RateUsPrompter.INSTANCE;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.Companion.getContext());
        analytics.logEvent("cross_promo_no_click", null);
        // Unlike the "later" button, this persists the refusal in `show_cross_promo`.
        AppPreferences.INSTANCE.getPrefs().edit().putBoolean("show_cross_promo", false).apply();
    }
}
