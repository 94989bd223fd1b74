/*
 * Routes a click by type: type 0 calls handleButtonClick on the target HostActivity, and any other
 * type calls startDownload on the target DetailsFragment. The target must have the type that
 * matches, or the cast throws ClassCastException.
 */
package app.ui.wallpaper;

import android.view.View;

import com.dorvevik.car.wallpapers.app.activity.HostActivity;
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment;

public final class ScreenClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;

  public ScreenClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0:
        HostActivity activity = (HostActivity) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        activity.handleButtonClick();
        break;
      // Every nonzero type lands here, so target must then be a DetailsFragment.
      default:
        DetailsFragment fragment = (DetailsFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.startDownload();
        break;
    }
  }
}
