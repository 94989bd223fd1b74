/*
 * Dismisses the dialog whose button was clicked, whichever button it was; because it holds no
 * state, the single INSTANCE can be shared by every dialog.
 */
package app.ui.wallpaper;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  public DismissDialogListener() {
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }
}
