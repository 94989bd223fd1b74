/* Stand-in for Play Billing (the served library reaches no billing service here): it connects,
 * offers the remove_ads product and answers unpaid - nothing is owned and a launched flow ends
 * without a purchase - unless a test records a purchase with BillingClient.recordPurchase. */
package com.android.billingclient.api;

import java.util.ArrayList;

/** What a purchase flow buys; its fields are set one by one by the caller. */
public class BillingFlowParams {
  public boolean hasPackageName;
  public String accountId;
  public String profileId;
  public String oldSku;
  public int prorationMode;
  public ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
  public boolean vrPurchaseFlow;
}
