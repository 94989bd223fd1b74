/*
 * Base activity that wires Google Play Billing into its subclasses. onCreate connects the lazily
 * built client; on a successful setup it queries product details and existing in-app purchases,
 * then calls the abstract onBillingReady on the main thread. Purchase updates arrive through
 * onPurchasesUpdated, which records a bought remove_ads product in the local database,
 * acknowledges unacknowledged purchases and logs one PurchaseSuccess event per product. onDestroy
 * ends the connection.
 */
package app.ui.wallpaper

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import com.dorvevik.car.wallpapers.app.database.RemoveAdsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PurchaseActivityBase: AppCompatActivity(), PurchasesUpdatedListener {

    val removeAdsSkus = listOf("remove_ads")
    /**
     * Built on first access, which onCreate triggers; the activity serves as both the context and
     * the purchases listener.
     */
    val billingClientLazy = lazy { BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build() }
    @JvmField
    val pendingTokens = mutableMapOf<String, SkuDetails>()

    fun handlePurchase(purchase: Purchase) {
        // Pending or unspecified purchases are skipped entirely, neither stored nor acknowledged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            purchase.skus.forEach { sku ->
                when (sku) {
                    "remove_ads" -> {
                        // With no stored row a default one is inserted first; the row is then
                        // written again with removeAds set.
                        val removeEntity = AppDatabase.instance.purchaseDao().get()
                            ?: RemoveAdsEntity(0, false).also { AppDatabase.instance.purchaseDao().insert(it) }
                        removeEntity.removeAds = true
                        AppDatabase.instance.purchaseDao().insert(removeEntity)
                    }
                }
            }
            // Already acknowledged purchases skip the call, so handling the same purchase again
            // only rewrites the database row.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().apply {
                    setPurchaseToken(purchase.purchaseToken)
                }.build()
                getBillingClient().acknowledgePurchase(params, AcknowledgeCallback(purchase))
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach {
                handlePurchase(it)

                it.skus.forEach { sku ->
                    val params = Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_NAME, sku) }
                    FirebaseAnalytics.getInstance(App.instance).logEvent("PurchaseSuccess", params)
                }
            }
        }
        // Runs after every update, including cancelled or failed results, so the subclass can
        // refresh its state either way.
        onBillingReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with (getBillingClient()) {
            startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Launched in the lifecycle scope, so nothing runs if the activity is
                        // already destroyed when setup finishes.
                        lifecycleScope.launch {
                            val skuList = ArrayList(removeAdsSkus)
                            val params = SkuDetailsParams.newBuilder().apply {
                                setType(BillingClient.SkuType.INAPP)
                                setSkusList(skuList)
                            }.build()
                            // Both queries report through their callbacks; onBillingReady is
                            // called right after starting them, without waiting for their results.
                            getBillingClient().querySkuDetailsAsync(params, SkusDetailsCallback(this@PurchaseActivityBase))
                            getBillingClient().queryPurchasesAsync(BillingClient.SkuType.INAPP, ConnectionCallback(this@PurchaseActivityBase))
                            withContext(Dispatchers.Main) {
                                onBillingReady()
                            }
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    /**
     * Ends the billing connection before the activity itself is torn down.
     */
    override fun onDestroy() {
        with (getBillingClient()) {
            endConnection()
        }
        super.onDestroy()
    }

    fun getBillingClient(): BillingClient {
        return billingClientLazy.value
    }

    abstract fun onBillingReady()

    companion object {
        const val NO_REQUEST = 0
    }
}
