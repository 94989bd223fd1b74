package app.core;

import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvevik.car.wallpapers.app.App;

import o5.l2_2;

/**
 * Choosing "later" only logs the event. Unlike the "no" handler, it leaves show_cross_promo set,
 * so the promo can appear again.
 */
public final class CrossPromoLaterClickListener implements DialogInterface.OnClickListener {
    public static final CrossPromoLaterClickListener instance = new CrossPromoLaterClickListener();

    // implements DialogInterface.OnClickListener
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        RateUsPrompter prompter = RateUsPrompter.INSTANCE;
        l2_2 analytics = FirebaseAnalytics.getInstance(App.Companion.getContext()).a;
        r8.g_2.a(analytics, analytics, null, "cross_promo_later_click", null, false);
    }
}
