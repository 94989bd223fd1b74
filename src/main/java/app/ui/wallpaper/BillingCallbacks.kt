/*
 * Billing client callbacks that feed results back into a PurchaseActivityBase. Product details go
 * into its pendingTokens map, owned purchases go through its handlePurchase, and acknowledgements
 * are only logged. The details and purchase callbacks act only on an OK response code.
 */
package app.ui.wallpaper

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

/** Keeps each product's details, by sku, for the purchase flow. */
class SkusDetailsCallback(private val activity: PurchaseActivityBase) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A later detail for the same sku replaces the earlier one, and a null list changes
            // nothing.
            skuDetailsList?.forEach { activity.pendingTokens[it.sku] = it }
        }
    }
}

/** Applies each purchase that the user already owns, as a new purchase is applied. */
class ConnectionCallback(private val activity: PurchaseActivityBase) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // An empty purchase list skips onBillingReady as well as handlePurchase.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
            purchases.forEach { activity.handlePurchase(it) }
            activity.onBillingReady()
        }
    }
}

/** Reports how acknowledging the purchase ended. */
class AcknowledgeCallback(private val purchase: Purchase) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // This is logged whatever the response code, so a failed acknowledgement shows up only
        // here.
        Log.i("Billing", "acknowledged ${purchase.skus}: ${billingResult.responseCode}")
    }
}
