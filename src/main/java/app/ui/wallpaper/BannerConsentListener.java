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

import m0.g0;
import m0.y;

public final class BannerConsentListener implements h4.c_2 {
  public final HostActivity activity;

  public BannerConsentListener(HostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(h4.b_2 it) {
    HostActivity this$0 = activity;
    int i = HostActivity.DEFAULT_POSITION;
    b3.g_2.g(this$0, "this$0");
    b3.g_2.g(it, "it");
    // When banners are disabled, everything below is skipped, including the insets listener.
    if (RemoteConfigHolder.INSTANCE.isBannerEnabled()) {
      ActivityHostBinding binding = this$0.binding;
      if (binding == null) {
        b3.g_2.j("binding");
        throw null;
      }
      FrameLayout frameLayout = binding.bannerRoot;
      b3.g_2.e(frameLayout, "binding.bannerRoot");
      // A banner is added only to an empty container, so repeated calls do not stack ad views.
      if (frameLayout.getChildCount() == 0) {
        Collection collection = AdManager.bannerIds;
        if (collection == null) {
          b3.g_2.j("bannerIds");
          throw null;
        }
        // With no banner ids, no ad is created, but the insets listener is still installed below.
        if (!collection.isEmpty()) {
          DisplayMetrics displayMetrics = App.Companion.getInstance().getResources().getDisplayMetrics();
          // The pixel width is divided by density to get dp. For example, 1080 px at density 2.75
          // gives 392 after truncation.
          float width = frameLayout.getWidth();
          // fall back to the screen width while the container has no width yet
          int i2 = (int) ((width != 0.0f ? width : displayMetrics.widthPixels) / displayMetrics.density);
          c4.i_2 adView = new c4.g_2(frameLayout.getContext());
          adView.setAdSize(c4.f_2.a(frameLayout.getContext(), i2));
          List<String> list = AdManager.bannerIds;
          if (list != null) {
            // Only the first banner id is ever used.
            adView.setAdUnitId(list.get(0));
            frameLayout.addView(adView);
            c4.e_2.a_2 requestBuilder = new c4.e_2.a_2();
            adView.a(new c4.e_2(requestBuilder));
          } else {
            b3.g_2.j("bannerIds");
            throw null;
          }
        }
      }
      ActivityHostBinding binding2 = this$0.binding;
      if (binding2 != null) {
        FrameLayout frameLayout2 = binding2.bannerRoot;
        y3.n_2 insetsListener = y3.n_2.q;
        WeakHashMap<View, g0> weakHashMap = y.a;
        // This listener is reinstalled on every call, whether or not a banner was added this time.
        y.i_2.u(frameLayout2, insetsListener);
      } else {
        b3.g_2.j("binding");
        throw null;
      }
    }
  }
}
