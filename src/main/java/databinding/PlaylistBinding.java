/*
 * Holds the playlist screen's root layout, its intro text and its list, each assigned once from
 * the constructor, so callers reach the views without looking them up again.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_playlist. */
public final class PlaylistBinding {
  public final ConstraintLayout root;
  public final AppCompatTextView playIntroView;
  public final RecyclerView playRecyclerView;

  public PlaylistBinding(ConstraintLayout root, AppCompatTextView playIntroView, RecyclerView playRecyclerView) {
    this.root = root;
    this.playIntroView = playIntroView;
    this.playRecyclerView = playRecyclerView;
  }
}
