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
  public final Object target;

  /**
   * Type 0 expects a HostActivity target and any other type a DetailsFragment; a mismatch throws
   * ClassCastException.
   */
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
        HostActivity this$0 = (HostActivity) target;
        int i = HostActivity.DEFAULT_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        androidx.navigation.ActionOnlyNavDirections navOptions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_listFragment_to_playlistFragment);
        androidx.navigation.NavController navController = Navigation.findNavController(this$0, R.id.container);
        androidx.navigation.NavDestination r = navController.getCurrentDestination();
        // Navigation happens only when f() is non-null and g() finds the list-to-playlist action;
        // otherwise the click does nothing.
        if (r != null && r.getAction(R.id.action_listFragment_to_playlistFragment) != null) {
          navController.navigate(navOptions);
        }
        break;
      case 2:
        new ui.IntervalClickListener((HostActivity) target).onClick(v);
        break;
      default:
        DetailsFragment this$0b = (DetailsFragment) target;
        int j = DetailsFragment.DEFAULT_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0b, "this$0");
        List<Wallpaper> list = this$0b.wallpapers;
        // A null list, or a page index beyond it, makes the click do nothing.
        if (list != null) {
          // For example, 3 wallpapers allow current items 0 to 2.
          if (list.size() - 1 >= this$0b.binding.viewPager.getCurrentItem()) {
            String url = list.get(this$0b.binding.viewPager.getCurrentItem()).getUrl();
            PlaylistItem item = new PlaylistItem(url);
            // The duplicate check relies on PlaylistItem equality and loads the whole playlist on
            // every click.
            if (!AppDatabase.Companion.getInstance().playlistDao().getAll().contains(item)) {
              Context it = this$0b.getContext();
              // When k() returns null, no dialog is shown and nothing is added.
              if (it != null) {
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(it);
                builder.setTitle(R.string.add_to_playlist_dialog_title);
                builder.setMessage(R.string.add_to_playlist_message);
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
