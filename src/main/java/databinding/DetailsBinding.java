/*
 * Holds the views of the details screen as fields, each assigned once by the constructor, so every
 * field is the exact view passed in and nothing is looked up later.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/** The views of fragment_details; viewPager is detailsViewPager under the listeners' name. */
public final class DetailsBinding {
  public final ConstraintLayout root;
  public final AppCompatTextView addToPlaylistBtn;
  public final LinearLayout detailsBottomBtns;
  public final ViewPager2 detailsViewPager;
  /**
   * Same pager instance as detailsViewPager, taken from the same constructor argument, so moving
   * either field moves the one pager on screen.
   */
  public final ViewPager2 viewPager;
  public final AppCompatTextView downloadBtn;
  public final AppCompatTextView setBtn;
  public final AppCompatTextView unlockBtn;

  /**
   * There is no separate argument for viewPager; both pager fields come from detailsViewPager.
   */
  public DetailsBinding(ConstraintLayout root, AppCompatTextView addToPlaylistBtn,
      LinearLayout detailsBottomBtns, ViewPager2 detailsViewPager, AppCompatTextView downloadBtn,
      AppCompatTextView setBtn, AppCompatTextView unlockBtn) {
    this.root = root;
    this.addToPlaylistBtn = addToPlaylistBtn;
    this.detailsBottomBtns = detailsBottomBtns;
    this.detailsViewPager = detailsViewPager;
    this.viewPager = detailsViewPager;
    this.downloadBtn = downloadBtn;
    this.setBtn = setBtn;
    this.unlockBtn = unlockBtn;
  }
}
