/*
 * Starts the Play Billing purchase for the "remove_ads" SKU when the dialog button is pressed.
 * This happens only if the activity has cached that SKU's details and the stored purchase state is
 * not yet purchased. On the first run it creates a default purchase row, then checks the SKU list
 * against the billing library's rules, builds BillingFlowParams field by field, launches the flow
 * from the activity and logs "PurchaseFlowStarted" with the SKU as item_name.
 */
package app.ui.wallpaper;

import android.content.DialogInterface;
import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvevik.car.wallpapers.app.App;
import com.dorvevik.car.wallpapers.app.activity.HostActivity;
import com.dorvevik.car.wallpapers.app.database.AppDatabase;

import app.entity.PurchaseState;


import java.util.ArrayList;

public final class RemoveAdsClickListener implements DialogInterface.OnClickListener {
  public final HostActivity activity;

  public RemoveAdsClickListener(HostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    HostActivity this$0 = activity;
    int i2 = HostActivity.DEFAULT_POSITION;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    // pendingTokens maps keys to SkuDetails; if "remove_ads" is absent the click does nothing.
    SkuDetails skuDetails = (SkuDetails) this$0.pendingTokens.get("remove_ads");
    if (skuDetails != null) {
      AppDatabase.Companion companion = AppDatabase.Companion;
      PurchaseState purchaseState = companion.getInstance().purchaseDao().get();
      // The first use stores a default row (0, not purchased) so that later reads find one.
      if (purchaseState == null) {
        purchaseState = new PurchaseState(0, false);
        companion.getInstance().purchaseDao().insert(purchaseState);
      }
      // An already purchased state skips the billing flow and the analytics event.
      if (!purchaseState.purchased) {
        ArrayList<SkuDetails> arrayList = new ArrayList<>();
        arrayList.add(skuDetails);
        // The list must be non-empty and hold no null entries; otherwise IllegalArgumentException
        // is thrown.
        if (arrayList.isEmpty()) {
          throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int i3 = 0;
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; i4++) {
          SkuDetails skuDetails2 = (SkuDetails) arrayList.get(i4);
          if (skuDetails2 == null) {
            throw new IllegalArgumentException("SKU cannot be null.");
          }
        }
        // The type and package checks apply only to lists of two or more. All entries must then
        // share the type and package of the first, unless one of them is "play_pass_subs".
        if (arrayList.size() > 1) {
          SkuDetails skuDetails3 = (SkuDetails) arrayList.get(0);
          String b = skuDetails3.getType();
          int size2 = arrayList.size();
          for (int i5 = 0; i5 < size2; i5++) {
            SkuDetails skuDetails4 = (SkuDetails) arrayList.get(i5);
            if (!b.equals("play_pass_subs") && !skuDetails4.getType().equals("play_pass_subs") && !b.equals(skuDetails4.getType())) {
              throw new IllegalArgumentException("SKUs should have the same type.");
            }
          }
          String c = skuDetails3.getPackageName();
          int size3 = arrayList.size();
          for (int i6 = 0; i6 < size3; i6++) {
            SkuDetails skuDetails5 = (SkuDetails) arrayList.get(i6);
            if (!b.equals("play_pass_subs") && !skuDetails5.getType().equals("play_pass_subs")) {
              if (!c.equals(skuDetails5.getPackageName())) {
                throw new IllegalArgumentException("All SKUs must have the same package name.");
              }
            }
          }
        }
        com.android.billingclient.api.BillingFlowParams params = new com.android.billingclient.api.BillingFlowParams();
        // hasPackageName is true only when the first SKU reports a non-empty package name.
        params.hasPackageName = !arrayList.get(0).getPackageName().isEmpty();
        params.accountId = null;
        params.oldSku = null;
        params.profileId = null;
        params.prorationMode = 0;
        params.skuDetailsList = arrayList;
        params.vrPurchaseFlow = false;
        // The flow needs the activity as its host, and the result it returns is not checked.
        this$0.getBillingClient().launchBillingFlow(this$0, params);
        kotlin.Pair[] pairArr = {new kotlin.Pair<>("item_name", skuDetails.getSku())};
        Bundle bundle = new Bundle();
        int length = pairArr.length;
        // Copies each name/value pair into the analytics Bundle, reusing i3, which is still 0, as
        // the index.
        while (i3 < length) {
          kotlin.Pair pair = pairArr[i3];
          bundle.putString((String) pair.getFirst(), (String) pair.getSecond());
          i3++;
        }
        FirebaseAnalytics backend = FirebaseAnalytics.getInstance(App.Companion.getInstance());
        // The event is logged each time the flow is launched, whatever the user then does in it.
        backend.logEvent("PurchaseFlowStarted", bundle);
      }
    }
  }
}
