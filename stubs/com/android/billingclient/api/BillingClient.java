/* Stand-in for Play Billing (the served library reaches no billing service here): it connects,
 * offers the remove_ads product and answers unpaid - nothing is owned and a launched flow ends
 * without a purchase - unless a test records a purchase with BillingClient.recordPurchase. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
  public interface BillingResponseCode {
    int OK = 0;
    int USER_CANCELED = 1;
    int ITEM_UNAVAILABLE = 4;
  }

  public interface SkuType {
    String INAPP = "inapp";
  }

  /** The one product on sale. */
  static final String PRODUCT = "remove_ads";

  /** Purchases a test recorded; nobody else owns anything. */
  private static final List<Purchase> owned = new ArrayList<>();

  private final Context context;
  private final PurchasesUpdatedListener listener;

  BillingClient(Context context, PurchasesUpdatedListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /** Only a test's own call: the user now owns the product. */
  public static synchronized Purchase recordPurchase(String sku) {
    Purchase purchase = new Purchase(sku, "token-" + sku);
    owned.add(purchase);
    return purchase;
  }

  /** Only a test's own call: nothing is owned again. */
  public static synchronized void clearPurchases() {
    owned.clear();
  }

  private static synchronized List<Purchase> ownedPurchases() {
    return new ArrayList<>(owned);
  }

  public static Builder newBuilder(Context context) {
    return new Builder(context);
  }

  private static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  public void startConnection(BillingClientStateListener stateListener) {
    post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
  }

  public void endConnection() {}

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
    List<SkuDetails> details = new ArrayList<>();
    for (String sku : params.skus) {
      if (PRODUCT.equals(sku) && SkuType.INAPP.equals(params.type)) {
        details.add(new SkuDetails(sku, params.type, context.getPackageName()));
      }
    }
    post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
  }

  public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
    List<Purchase> purchases = ownedPurchases();
    post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
  }

  /** The flow ends at once: with the recorded purchase of its product, else canceled by the user. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    List<Purchase> bought = new ArrayList<>();
    for (Purchase purchase : ownedPurchases()) {
      for (SkuDetails details : params.skuDetailsList) {
        if (purchase.getSkus().contains(details.getSku())) {
          bought.add(purchase);
        }
      }
    }
    if (bought.isEmpty()) {
      post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
    } else {
      post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), bought));
    }
    return new BillingResult(BillingResponseCode.OK);
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
    int code = BillingResponseCode.ITEM_UNAVAILABLE;
    for (Purchase purchase : ownedPurchases()) {
      if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
        purchase.acknowledged = true;
        code = BillingResponseCode.OK;
      }
    }
    int result = code;
    post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(result)));
  }

  public static final class Builder {
    private final Context context;
    private PurchasesUpdatedListener listener;

    Builder(Context context) {
      this.context = context;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(context, listener);
    }
  }
}
