/*
 * Handles the "later" button of the cross-promotion dialog by logging `cross_promo_later_click`.
 * Unlike the "no" listener, it leaves `show_cross_promo` untouched. A single shared instance
 * serves every dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvevik.car.wallpapers.app.App;


public final class CrossPromoLaterClickListener implements DialogInterface.OnClickListener {
    public static final CrossPromoLaterClickListener instance = new CrossPromoLaterClickListener();

    // implements DialogInterface.OnClickListener
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        RateUsPrompter prompter = RateUsPrompter.INSTANCE;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.Companion.getContext());
        analytics.logEvent("cross_promo_later_click", null);
    }
}
