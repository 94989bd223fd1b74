/* Stand-in for Play Billing (the served library reaches no billing service here): it connects,
 * offers the remove_ads product and answers unpaid - nothing is owned and a launched flow ends
 * without a purchase - unless a test records a purchase with BillingClient.recordPurchase. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
