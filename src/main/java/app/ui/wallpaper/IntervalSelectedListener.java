package app.ui.wallpaper;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.dorvevik.car.wallpapers.app.R;
import com.dorvevik.car.wallpapers.app.activity.HostActivity;

import app.core.AppPreferences;

public final class IntervalSelectedListener implements RadioGroup.OnCheckedChangeListener {
  public final db.k_2 intervalConfig;

  public IntervalSelectedListener(db.k_2 changeInterval) {
    this.intervalConfig = changeInterval;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    db.k_2 this$0 = intervalConfig;
    int i2 = HostActivity.DEFAULT_POSITION;
    b3.g_2.g(this$0, "$changeInterval");
    // The values are hours: 0 disables the change, and one day is stored as 24.
    switch (i) {
      case R.id.intervalDisabled:
        this$0.p = 0;
        break;
      case R.id.interval1hour:
        this$0.p = 1;
        break;
      case R.id.interval2hour:
        this$0.p = 2;
        break;
      case R.id.interval6hour:
        this$0.p = 6;
        break;
      case R.id.interval12hour:
        this$0.p = 12;
        break;
      case R.id.interval1day:
        this$0.p = 24;
        break;
    }
    // An unrecognised id leaves p as it was, but that value is still written back.
    int i3 = this$0.p;
    SharedPreferences prefs = AppPreferences.INSTANCE.getPrefs();
    // apply() commits asynchronously, so a read right after this may still see the old value.
    prefs.edit().putInt("wallpaper_change_interval", i3).apply();
  }
}
