/*
 * A Room entity for the playlist table, keyed by url.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A wallpaper in the playlist; items are equal by url. */
@Entity(tableName = "playlist")
public class PlaylistItem {
  /**
   * As the primary key, url allows one row per wallpaper. equals and hashCode use url alone, so it
   * must not be null.
   */
  @PrimaryKey @NonNull public String url;

  public PlaylistItem(@NonNull String url) {
    this.url = url;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof PlaylistItem && url.equals(((PlaylistItem) other).url);
  }

  @Override
  public int hashCode() {
    return url.hashCode();
  }
}
