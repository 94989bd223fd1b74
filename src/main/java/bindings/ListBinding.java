package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_list; the int is the caller's own flag and is not used. */
public final class ListBinding {
  public final ConstraintLayout root;
  public final RecyclerView listRecyclerView;

  public ListBinding(ConstraintLayout root, RecyclerView listRecyclerView, int flags) {
    this.root = root;
    this.listRecyclerView = listRecyclerView;
  }
}
