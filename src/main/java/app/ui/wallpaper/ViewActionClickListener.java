/*
 * Routes a click by type. Type 0 hands the target HostActivity to its static handleViewClick. Any
 * other type treats the target as a SetWallpaperDialog, applies its wallpaper through onApply and
 * then dismisses it.
 */
package app.ui.wallpaper;

import android.view.View;

import com.dorvevik.car.wallpapers.app.activity.HostActivity;

import app.dialog.SetWallpaperDialog;

public final class ViewActionClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;

  public ViewActionClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0:
        HostActivity.handleViewClick((HostActivity)target);
        break;
      default:
        SetWallpaperDialog dialog = (SetWallpaperDialog) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Removing the listener first means a quick second tap cannot apply the wallpaper twice.
        v.setOnClickListener(null);
        dialog.onApply.invoke(dialog.wallpaper);
        dialog.dismissDialog();
        break;
    }
  }
}
