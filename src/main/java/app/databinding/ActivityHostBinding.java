/*
 * Inflates activity_host and looks up its views once, keeping them in final fields. Callers get an
 * instance only through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvevik.car.wallpapers.app.R;

/** The views of activity_host. */
public final class ActivityHostBinding {
  public final ConstraintLayout root;
  public final View topBtnRoot;
  public final View noAdsBtn;
  public final View rateBtn;
  public final View playListBtn;
  public final View topBackBtnRoot;
  public final View playlistSettingsRoot;
  public final View playListSettingsBtn;
  public final FrameLayout bannerRoot;
  public final View loadingRoot;
  /** loadingRoot under AnalyticsListener's name. */
  public final View loadingView;
  public final View container;

  /**
   * findViewById returns null for an id absent from the layout, so any such field stays null.
   */
  private ActivityHostBinding(ConstraintLayout root) {
    this.root = root;
    topBtnRoot = root.findViewById(R.id.topBtnRoot);
    noAdsBtn = root.findViewById(R.id.noAdsBtn);
    rateBtn = root.findViewById(R.id.rateBtn);
    playListBtn = root.findViewById(R.id.playListBtn);
    topBackBtnRoot = root.findViewById(R.id.topBackBtnRoot);
    playlistSettingsRoot = root.findViewById(R.id.playlistSettingsRoot);
    playListSettingsBtn = root.findViewById(R.id.playListSettingsBtn);
    bannerRoot = root.findViewById(R.id.bannerRoot);
    loadingRoot = root.findViewById(R.id.loadingRoot);
    loadingView = loadingRoot;
    container = root.findViewById(R.id.container);
  }

  public static ActivityHostBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent and attachToRoot false, so the caller must attach it,
    // for example with setContentView. The cast throws a ClassCastException if the layout's root
    // is not a ConstraintLayout.
    return new ActivityHostBinding((ConstraintLayout) inflater.inflate(R.layout.activity_host, null, false));
  }
}
