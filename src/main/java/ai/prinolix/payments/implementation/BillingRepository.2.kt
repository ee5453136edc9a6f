package ai.prinolix.payments.implementation

import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.payments.exceptions.PaymentException
import ai.prinolix.payments.extensions.clientCall
import ai.prinolix.payments.extensions.clientPurchaseCall
import ai.prinolix.payments.models.BillingModel
import ai.prinolix.payments.models.BillingResponseCode
import ai.prinolix.payments.models.Error
import ai.prinolix.payments.models.ProductItem
import ai.prinolix.payments.models.PurchaseInfo
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.Success

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams

/**
 * Companion implementation class to perform in-App payments
 *
 * @param clientProvider A function that returns a [BillingClient]
 * */
internal class BillingRepository(
    private val clientProvider: () -> BillingClient,
) {

    /**
     * Every method here catches PaymentException and returns it as an Error, so callers get a
     * BillingModel instead of an exception.
     */
    suspend fun acknowledgePurchase(
        purchaseInfo: PurchaseInfo,
    ): BillingModel = try {
        // clientProvider is called on every request, so each call uses whatever client it returns
        // at that moment.
        clientProvider().clientCall { it.acknowledgePurchase(purchaseInfo) }
    } catch (ex: PaymentException) {
        Error(ex.code, ex.message)
    }

    suspend fun queryPurchases(
        skuType: SkuType,
    ): BillingModel = try {
        clientProvider().clientCall { it.queryPurchases(skuType) }
    } catch (ex: PaymentException) {
        Error(ex.code, ex.message)
    }

    suspend fun querySkuDetails(
        skuIds: List<String>,
        skuType: SkuType,
    ): BillingModel = try {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuIds)
            .setType(skuType.toString())
            .build()
        clientProvider().clientCall { it.querySkuDetails(params) }
    } catch (ex: PaymentException) {
        Error(ex.code, ex.message)
    }

    suspend fun launchBillingFlow(
        activity: PurchaseActivity,
        productItem: ProductItem,
    ): BillingModel = try {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(productItem.skuDetails)
            .build()
        val purchases = clientProvider().clientPurchaseCall { it.launchBillingFlow(activity, params) }
        // Pick the purchase that contains the requested product
        val purchaseInfo = purchases.find {
            // A purchase can hold several SKUs, so it matches if any of them is the requested one.
            it.skus.contains(productItem.skuDetails.sku)
        }?.let { PurchaseInfo(it) }

        if (purchaseInfo != null) {
            Success(purchaseInfo)
        } else {
            // An empty purchase list, or one without the requested SKU, becomes an ERROR result
            // with a fixed message instead of being thrown.
            PaymentException(BillingResponseCode.ERROR, "No such purchase")
                .let { Error(it.code, it.message) }
        }
    } catch (ex: PaymentException) {
        Error(ex.code, ex.message)
    }
}
