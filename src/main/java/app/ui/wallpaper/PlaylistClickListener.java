package app.ui.wallpaper;

import android.content.Context;
import android.view.View;

import com.dorvevik.car.wallpapers.app.App;
import com.dorvevik.car.wallpapers.app.R;
import com.dorvevik.car.wallpapers.app.activity.HostActivity;
import com.dorvevik.car.wallpapers.app.database.AppDatabase;
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment;
import com.dorvevik.car.wallpapers.app.model.Wallpaper;

import analytics.d0_2;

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

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0:
        HostActivity this$0 = (HostActivity) target;
        int i = HostActivity.DEFAULT_POSITION;
        b3.g_2.g(this$0, "this$0");
        e1.a_2 navOptions = new e1.a_2();
        e1.i_2 navController = d0_2.a(this$0);
        e1.r_2 r = navController.f();
        // Navigation happens only when f() is non-null and g() finds the list-to-playlist action;
        // otherwise the click does nothing.
        if (r != null && r.g(R.id.action_listFragment_to_playlistFragment) != null) {
          navController.k(navOptions);
        }
        break;
      default:
        DetailsFragment this$0b = (DetailsFragment) target;
        int j = DetailsFragment.DEFAULT_POSITION;
        b3.g_2.g(this$0b, "this$0");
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
              Context it = this$0b.k();
              // When k() returns null, no dialog is shown and nothing is added.
              if (it != null) {
                j6.b_2 builder = new j6.b_2(it);
                builder.k(R.string.add_to_playlist_dialog_title);
                builder.h(R.string.add_to_playlist_message);
                builder.j(R.string.add_to_playlist_yes, new AddToPlaylistListener(item));
                builder.i(R.string.add_to_playlist_no, PlaylistCancelListener.INSTANCE);
                builder.g();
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
