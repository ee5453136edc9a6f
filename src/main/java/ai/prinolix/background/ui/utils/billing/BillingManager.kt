/*
 * Keeps a stored subscription flag in step with the purchases reported by a lazily created billing
 * repository. The status update creates the repository on first use and passes it to h3.c. It
 * returns early unless the result is a SuccessResult. Otherwise it acknowledges pending purchases
 * and writes "KEY_SUBSCRIBED_VYRO" as true or false.
 */
package ai.prinolix.background.ui.utils.billing

import ai.prinolix.background.activities.StartActivity
import ai.prinolix.background.ui.ps_feature.FeatureItemsFactory
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.payments.implementation.BillingRepository
import ai.prinolix.payments.models.BillingModel
import ai.prinolix.payments.models.ErrorResult
import ai.prinolix.payments.models.PurchaseInfo
import ai.prinolix.payments.models.PurchaseState
import ai.prinolix.payments.models.SuccessResult
import com.tapjoy.internal.h3

object BillingManager {
    private var billingRepository: BillingRepository? = null

    suspend fun acknowledgePurchases(
        purchases: List<PurchaseInfo>,
        billingRepository: BillingRepository
    ) {
        for (purchaseItem: PurchaseInfo in purchases) {
            // optBoolean defaults to true, so only purchases whose JSON holds "acknowledged":
            // false are acknowledged here.
            if (purchaseItem.purchaseState == PurchaseState.PURCHASED && !purchaseItem.purchase.json.optBoolean(
                    "acknowledged", true
                )
            ) {
                billingRepository.acknowledgePurchase(purchaseItem)
            }
        }
    }

      suspend fun updateSubscriptionStatus(context: StartActivity) {

            // The repository is built once and reused on later calls.
            if (billingRepository == null)
                billingRepository = BillingRepository(FeatureItemsFactory(context, 1))

          val data: BillingModel = h3.c(billingRepository!!)

            if (data is ErrorResult || data !is SuccessResult) {
                return
            }

            val receiverList = data.data as List<PurchaseInfo>
            acknowledgePurchases(receiverList, billingRepository!!)

            // No purchases at all means the user is not subscribed.
            if (receiverList.isEmpty()) {
                BitmapUtils.saveBooleanPreference(context, "KEY_SUBSCRIBED_VYRO", false)
                return
            }

            for (purchaseItem: PurchaseInfo in receiverList) {
                // The first purchased item counts, and a missing "acknowledged" key also counts as
                // acknowledged.
                if (purchaseItem.purchaseState == PurchaseState.PURCHASED && purchaseItem.purchase.json.optBoolean("acknowledged", true)) {
                    BitmapUtils.saveBooleanPreference(context,"KEY_SUBSCRIBED_VYRO", true)
                    return
                }
            }
            BitmapUtils.saveBooleanPreference(context,"KEY_SUBSCRIBED_VYRO", false)
    }
}
