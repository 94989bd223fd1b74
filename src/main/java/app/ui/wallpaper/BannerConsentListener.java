/*
 * Once the Mobile Ads SDK finishes initializing, this listener adds a single anchored adaptive
 * banner to the host activity's banner container, provided remote config enables banners. The
 * banner is added only when the container is still empty and at least one banner unit id is
 * loaded, and it uses the first id. Whenever banners are enabled, the container also gets the
 * shared bottom-insets listener, whether or not an ad was added in this call.
 */
package app.ui.wallpaper;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvevik.car.wallpapers.app.App;
import com.dorvevik.car.wallpapers.app.activity.HostActivity;

import app.ads.AdManager;

import app.core.RemoteConfigHolder;

import app.databinding.ActivityHostBinding;

import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class BannerConsentListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
  /**
   * The activity's binding supplies the banner container, so the binding must already be inflated
   * when the SDK calls back.
   */
  public final HostActivity activity;

  public BannerConsentListener(HostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    // When banners are disabled the whole callback does nothing, and that includes skipping the
    // insets listener.
    if (RemoteConfigHolder.INSTANCE.isBannerEnabled()) {
      ActivityHostBinding binding = activity.binding;
      // A null binding means it is not yet set, so the Kotlin intrinsic throws
      // UninitializedPropertyAccessException.
      if (binding == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      FrameLayout frameLayout = binding.bannerRoot;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.bannerRoot");
      // The empty-container check stops a repeated init callback from stacking a second banner on
      // top of the first.
      if (frameLayout.getChildCount() == 0) {
        Collection collection = AdManager.bannerIds;
        if (collection == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bannerIds");
          throw null;
        }
        // An empty id list skips creating the ad, but the insets listener below is still
        // installed.
        if (!collection.isEmpty()) {
          DisplayMetrics displayMetrics = App.Companion.getInstance().getResources().getDisplayMetrics();
          float width = frameLayout.getWidth();
          // fall back to the screen width while the container has no width yet
          int adWidth = (int) ((width != 0.0f ? width : displayMetrics.widthPixels) / displayMetrics.density);
          com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(frameLayout.getContext());
          // The adaptive size takes its width in dp, for example 1080 px at density 2.75 gives
          // 392.7, which the int cast truncates to 392.
          adView.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(frameLayout.getContext(), adWidth));
          List<String> list = AdManager.bannerIds;
          if (list != null) {
            // Only the first unit id is ever used; any other ids are ignored.
            adView.setAdUnitId(list.get(0));
            frameLayout.addView(adView);
            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            adView.loadAd(requestBuilder.build());
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bannerIds");
            throw null;
          }
        }
      }
      ActivityHostBinding binding2 = activity.binding;
      if (binding2 != null) {
        FrameLayout frameLayout2 = binding2.bannerRoot;
        insets.BottomInsetsListener insetsListener = insets.BottomInsetsListener.INSTANCE;
        // The listener is attached on every enabled callback, so it is set again even when a
        // banner already exists.
        ViewCompat.setOnApplyWindowInsetsListener(frameLayout2, insetsListener);
      } else {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
  }
}
