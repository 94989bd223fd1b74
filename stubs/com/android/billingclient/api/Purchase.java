/* Stand-in for Play Billing (the served library reaches no billing service here): it connects,
 * offers the remove_ads product and answers unpaid - nothing is owned and a launched flow ends
 * without a purchase - unless a test records a purchase with BillingClient.recordPurchase. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {
  public interface PurchaseState {
    int PURCHASED = 1;
  }

  private final String sku;
  private final String purchaseToken;
  boolean acknowledged;

  Purchase(String sku, String purchaseToken) {
    this.sku = sku;
    this.purchaseToken = purchaseToken;
  }

  public int getPurchaseState() {
    return PurchaseState.PURCHASED;
  }

  public ArrayList<String> getSkus() {
    return new ArrayList<>(Collections.singletonList(sku));
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }
}
