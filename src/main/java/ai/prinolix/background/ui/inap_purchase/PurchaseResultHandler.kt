/*
 * Runs a purchase of the selected product: it looks up productId in skuDetailsMap, passes that
 * entry to paymentClient.launchBillingFlow, and reacts to the result. A purchased state goes on to
 * handlePurchase. Pending, unspecified and failed results end in a toast, while a user cancel
 * shows nothing. skuDetailsMap must be filled before this runs, or the screen closes.
 */
package ai.prinolix.background.ui.inap_purchase

import ai.prinolix.payments.models.BillingResponseCode
import ai.prinolix.payments.models.ErrorResult
import ai.prinolix.payments.models.PurchaseInfo
import ai.prinolix.payments.models.PurchaseState
import ai.prinolix.payments.models.SuccessResult
import android.widget.Toast

suspend fun PurchaseActivity.purchaseResultHandler() {
    val skuDetails = skuDetailsMap

    // A null map means the subscriptions were never fetched, so the activity finishes instead of
    // continuing.
    if (skuDetails == null) {
        Toast.makeText(this, "Failed to fetch subscription", Toast.LENGTH_SHORT).show()
        finish()
        return
    }

    // A missing key only shows a toast, and the screen stays open so another plan can be picked.
    val skuDetail = skuDetails[productId] ?: run {
        Toast.makeText(this, " Failed to find purchase key", Toast.LENGTH_SHORT).show()
        return
    }

    val result = paymentClient.launchBillingFlow(this, skuDetail)
    when (result) {
        is SuccessResult -> {
            val purchaseInfo = result.data as PurchaseInfo
            when (purchaseInfo.purchaseState) {
                PurchaseState.UNSPECIFIED_STATE -> Toast.makeText(this, "Invalid purchase state", Toast.LENGTH_SHORT).show()
                PurchaseState.PURCHASED -> {
                    val skuDetailItem = skuDetailsMap?.get(productId)
                    handlePurchase(purchaseInfo, skuDetailItem)
                }
                PurchaseState.PENDING -> Toast.makeText(
                    this,
                    "Your purchase is pending",
                    Toast.LENGTH_SHORT
                ).show()
                else -> {}
            }
        }
        is ErrorResult -> {
            if (result.code != BillingResponseCode.USER_CANCELED)
                Toast.makeText(this, "Failed to proceed with purchase", Toast.LENGTH_SHORT).show()
        }
    }
}
