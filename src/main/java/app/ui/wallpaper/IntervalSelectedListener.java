/*
 * Turns the checked radio button into a wallpaper change interval in hours, where 0 means disabled
 * and the maximum is 24. It stores that value in a shared IntRef and in preferences under
 * "wallpaper_change_interval".
 */
package app.ui.wallpaper;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.dorvevik.car.wallpapers.app.R;

import app.core.AppPreferences;

public final class IntervalSelectedListener implements RadioGroup.OnCheckedChangeListener {
  /**
   * The same IntRef object the caller holds, so the caller reads each new choice straight from it.
   */
  public final kotlin.jvm.internal.Ref.IntRef intervalConfig;

  public IntervalSelectedListener(kotlin.jvm.internal.Ref.IntRef changeInterval) {
    this.intervalConfig = changeInterval;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intervalConfig, "intervalConfig");
    switch (checkedId) {
      case R.id.intervalDisabled:
        // Zero is the stored value for "disabled", not a zero-hour interval.
        intervalConfig.element = 0;
        break;
      case R.id.interval1hour:
        intervalConfig.element = 1;
        break;
      case R.id.interval2hour:
        intervalConfig.element = 2;
        break;
      case R.id.interval6hour:
        intervalConfig.element = 6;
        break;
      case R.id.interval12hour:
        intervalConfig.element = 12;
        break;
      case R.id.interval1day:
        // One day is stored as 24 hours, which keeps every value in the same unit.
        intervalConfig.element = 24;
        break;
    }
    // An unrecognised id leaves element as it was, but that value is still written back.
    SharedPreferences prefs = AppPreferences.INSTANCE.getPrefs();
    // apply() commits to memory at once and writes to disk in the background.
    prefs.edit().putInt("wallpaper_change_interval", intervalConfig.element).apply();
  }
}
