/*
 * Checks the remove-ads purchase end to end. Each test starts the host activity through the base's
 * launch, then taps the buy button and its confirm dialog. It then reads the stored ad state, the
 * logged events and view visibility. When recordPurchase primes the billing client decides the
 * case: not at all leaves the flow unpaid, before the buy pays at purchase, and before launch
 * finds an owned purchase at connection.
 */
package com.dorvevik.car.wallpapers.app

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class RemoveAdsTest : AppTestBase() {

    /**
     * True only when a stored ad state exists and its flag is set; a missing row counts as ads
     * still shown.
     */
    private fun adsRemoved() = AppDatabase.getInstance().adStateDao().getAdState()?.adsRemoved == true

    private fun buyFromTheButton() {
        find<View>(R.id.noAdsBtn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun openDetails(position: Int) {
        // Needs the grid laid out so a holder exists at that position; the !! fails the test
        // otherwise.
        find<RecyclerView>(R.id.listRecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun unpaidTheFlowStartsAndNothingChanges() {
        launch()
        buyFromTheButton()
        assertTrue(events.contains("PurchaseFlowStarted"))
        assertFalse(adsRemoved())
        assertEquals(View.VISIBLE, find<View>(R.id.noAdsBtn).visibility)
        // Position 1 is expected to be locked, so without a purchase its details show the unlock
        // button.
        openDetails(1)
        assertEquals(View.VISIBLE, find<View>(R.id.unlockBtn).visibility)
    }

    @Test
    fun aPurchaseRemovesAdsAndOpensEveryWallpaper() {
        launch()
        val purchase = BillingClient.recordPurchase("remove_ads")
        buyFromTheButton()
        assertTrue(adsRemoved())
        assertTrue(purchase.isAcknowledged)
        assertTrue(events.contains("PurchaseSuccess"))
        assertEquals(View.GONE, find<View>(R.id.noAdsBtn).visibility)
        assertEquals(0, find<FrameLayout>(R.id.bannerRoot).childCount)

        // Opening details three times gives the app chances to show an interstitial; the assert
        // after the loop expects none across all three.
        repeat(3) {
            openDetails(1)
            assertEquals(View.VISIBLE, find<View>(R.id.setBtn).visibility)
            assertEquals(View.GONE, find<View>(R.id.unlockBtn).visibility)
            activity.onBackPressed()
            idle()
        }
        assertFalse(events.contains("interstitial_opened"))

        // A second buy attempt after owning must not start another flow, so the count of
        // PurchaseFlowStarted stays at one.
        buyFromTheButton()
        assertEquals(1, events.count { it == "PurchaseFlowStarted" })
    }

    @Test
    fun aPurchaseOwnedAtConnectionIsApplied() {
        // Recorded before launch, so the purchase is already owned when billing connects and must
        // be applied without any tap.
        BillingClient.recordPurchase("remove_ads")
        launch()
        assertTrue(adsRemoved())
        assertEquals(View.GONE, find<View>(R.id.noAdsBtn).visibility)
    }
}
