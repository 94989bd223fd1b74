package app.listeners;

import android.content.DialogInterface;

/** Declining the add leaves the playlist as it is. */
public final class PlaylistCancelListener implements DialogInterface.OnClickListener {
  public static final PlaylistCancelListener INSTANCE = new PlaylistCancelListener();

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
