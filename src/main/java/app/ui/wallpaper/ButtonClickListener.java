/*
 * Handles a dialog button click: kind 0 does nothing, and any other kind logs a
 * "rate_us_later_click" event to Firebase Analytics. The shared NO_OP and RATE_US_LATER instances
 * cover the two cases.
 */
package app.ui.wallpaper;

import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvevik.car.wallpapers.app.App;


public final class ButtonClickListener implements DialogInterface.OnClickListener {
  public final int kind;

  public ButtonClickListener(int kind) {
    this.kind = kind;
  }

  public static final ButtonClickListener NO_OP = new ButtonClickListener(0);
  public static final ButtonClickListener RATE_US_LATER = new ButtonClickListener(1);

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (kind) {
      case 0:
        break;
      // Every nonzero kind takes this branch, not only 1, and the event carries no parameters.
      default:
        FirebaseAnalytics backend = FirebaseAnalytics.getInstance(App.Companion.getInstance());
        backend.logEvent("rate_us_later_click", null);
        break;
    }
  }
}
