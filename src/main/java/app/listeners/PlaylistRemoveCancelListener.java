/*
 * Stateless click handler that only dismisses the dialog it is given, so the one shared instance
 * can serve any dialog.
 */
package app.listeners;

import android.content.DialogInterface;

/** Declining the removal keeps the item. */
public final class PlaylistRemoveCancelListener implements DialogInterface.OnClickListener {
  public static final PlaylistRemoveCancelListener instance = new PlaylistRemoveCancelListener();

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
