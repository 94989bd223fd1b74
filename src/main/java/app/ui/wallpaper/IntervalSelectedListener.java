package app.ui.wallpaper;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.dorvevik.car.wallpapers.app.R;
import com.dorvevik.car.wallpapers.app.activity.HostActivity;

import app.core.AppPreferences;

public final class IntervalSelectedListener implements RadioGroup.OnCheckedChangeListener {
  public final kotlin.jvm.internal.Ref.IntRef intervalConfig;

  public IntervalSelectedListener(kotlin.jvm.internal.Ref.IntRef changeInterval) {
    this.intervalConfig = changeInterval;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    kotlin.jvm.internal.Ref.IntRef this$0 = intervalConfig;
    int i2 = HostActivity.DEFAULT_POSITION;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "$changeInterval");
    // The values are hours: 0 disables the change, and one day is stored as 24.
    switch (i) {
      case R.id.intervalDisabled:
        this$0.element = 0;
        break;
      case R.id.interval1hour:
        this$0.element = 1;
        break;
      case R.id.interval2hour:
        this$0.element = 2;
        break;
      case R.id.interval6hour:
        this$0.element = 6;
        break;
      case R.id.interval12hour:
        this$0.element = 12;
        break;
      case R.id.interval1day:
        this$0.element = 24;
        break;
    }
    // An unrecognised id leaves p as it was, but that value is still written back.
    int i3 = this$0.element;
    SharedPreferences prefs = AppPreferences.INSTANCE.getPrefs();
    // apply() commits asynchronously, so a read right after this may still see the old value.
    prefs.edit().putInt("wallpaper_change_interval", i3).apply();
  }
}
