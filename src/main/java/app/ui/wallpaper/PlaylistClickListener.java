/*
 * One click listener class that serves three buttons, chosen by type, and casts target to match.
 * Type 0 navigates from the list screen to the playlist screen. Type 2 opens the interval dialog.
 * Any other type offers to add the DetailsFragment's current wallpaper to the playlist database
 * through a confirmation dialog, or shows a message when that wallpaper is already in the
 * playlist. If target has the wrong runtime type for its type value, the cast throws
 * ClassCastException.
 */
package app.ui.wallpaper;

import android.content.Context;
import android.view.View;

import com.dorvevik.car.wallpapers.app.App;
import com.dorvevik.car.wallpapers.app.R;
import com.dorvevik.car.wallpapers.app.activity.HostActivity;
import com.dorvevik.car.wallpapers.app.database.AppDatabase;
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment;
import com.dorvevik.car.wallpapers.app.model.Wallpaper;

import androidx.navigation.Navigation;

import app.entity.PlaylistItem;

import app.listeners.AddToPlaylistListener;
import app.listeners.PlaylistCancelListener;

import java.util.List;

public final class PlaylistClickListener implements View.OnClickListener {

  public final int type;
  /**
   * Holds a HostActivity for types 0 and 2 and a DetailsFragment for any other type.
   */
  public final Object target;

  public PlaylistClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  /** The playlist settings button: the interval dialog. */
  public PlaylistClickListener(HostActivity target) {
    this(target, 2);
  }

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0:
        HostActivity activity = (HostActivity) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        androidx.navigation.ActionOnlyNavDirections directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_listFragment_to_playlistFragment);
        androidx.navigation.NavController navController = Navigation.findNavController(activity, R.id.container);
        androidx.navigation.NavDestination destination = navController.getCurrentDestination();
        // Navigation happens only when getCurrentDestination() is non-null and getAction() finds
        // the list-to-playlist action; otherwise the click does nothing.
        if (destination != null && destination.getAction(R.id.action_listFragment_to_playlistFragment) != null) {
          navController.navigate(directions);
        }
        break;
      case 2:
        // Builds a fresh IntervalClickListener on each click and hands it the clicked view.
        new ui.IntervalClickListener((HostActivity) target).onClick(v);
        break;
      default:
        DetailsFragment fragment = (DetailsFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        List<Wallpaper> list = fragment.wallpapers;
        // When the fragment has no wallpaper list yet, the click does nothing.
        if (list != null) {
          // Bounds check: with 5 wallpapers and current item 5, 4 >= 5 is false, so nothing
          // happens.
          if (list.size() - 1 >= fragment.binding.viewPager.getCurrentItem()) {
            String url = list.get(fragment.binding.viewPager.getCurrentItem()).getUrl();
            PlaylistItem item = new PlaylistItem(url);
            // The duplicate test runs the playlist query on the click thread and compares entries
            // through PlaylistItem equality.
            if (!AppDatabase.Companion.getInstance().playlistDao().getAll().contains(item)) {
              Context context = fragment.getContext();
              // When getContext() returns null, no dialog is shown and nothing is added.
              if (context != null) {
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
                builder.setTitle(R.string.add_to_playlist_dialog_title);
                builder.setMessage(R.string.add_to_playlist_message);
                // The item is inserted only if the user presses the positive button, which is
                // handled by AddToPlaylistListener.
                builder.setPositiveButton(R.string.add_to_playlist_yes, new AddToPlaylistListener(item));
                builder.setNegativeButton(R.string.add_to_playlist_no, PlaylistCancelListener.INSTANCE);
                builder.show();
              }
            } else {
              App.Companion.showMessage(R.string.already_in_playlist);
            }
          }
        }
        break;
    }
  }
}
