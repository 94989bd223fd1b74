package app.ui.wallpaper;

import android.view.View;

import com.dorvevik.car.wallpapers.app.activity.HostActivity;
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment;

public final class ScreenClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;

  /**
   * The target must match the type: type 0 expects a HostActivity and any other value a
   * DetailsFragment, otherwise the cast throws ClassCastException.
   */
  public ScreenClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0:
        HostActivity this$0 = (HostActivity) target;
        int i1 = HostActivity.DEFAULT_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleButtonClick();
        break;
      default:
        DetailsFragment this$0b = (DetailsFragment) target;
        int i = DetailsFragment.DEFAULT_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0b, "this$0");
        this$0b.startDownload();
        break;
    }
  }
}
