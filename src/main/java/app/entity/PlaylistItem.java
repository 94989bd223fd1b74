package app.entity;

import androidx.annotation.NonNull;

/** The playlist item under the name the playlist dialog uses. */
public class PlaylistItem extends app.data.PlaylistItem {
  public PlaylistItem(@NonNull String url) {
    super(url);
  }
}
