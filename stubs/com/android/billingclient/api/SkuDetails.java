/* Stand-in for Play Billing (the served library reaches no billing service here): it connects,
 * offers the remove_ads product and answers unpaid - nothing is owned and a launched flow ends
 * without a purchase - unless a test records a purchase with BillingClient.recordPurchase. */
package com.android.billingclient.api;

public class SkuDetails {
  private final String sku;
  private final String type;
  private final String packageName;

  SkuDetails(String sku, String type, String packageName) {
    this.sku = sku;
    this.type = type;
    this.packageName = packageName;
  }

  public String getSku() {
    return sku;
  }

  public String getType() {
    return type;
  }

  public String getPackageName() {
    return packageName;
  }
}
