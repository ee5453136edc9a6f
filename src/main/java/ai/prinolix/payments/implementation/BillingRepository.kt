package ai.prinolix.payments.implementation

import android.app.Activity
import ai.prinolix.payments.exceptions.PaymentException
import ai.prinolix.payments.extensions.AcknowledgeListener
import ai.prinolix.payments.extensions.SkuDetailsListener
import ai.prinolix.payments.extensions.clientCallBlock
import ai.prinolix.payments.extensions.clientPurchaseBlock
import ai.prinolix.payments.extensions.isSuccess
import ai.prinolix.payments.models.BillingModel
import ai.prinolix.payments.models.BillingResponseCode
import ai.prinolix.payments.models.ErrorResult
import ai.prinolix.payments.models.ProductItem
import ai.prinolix.payments.models.PurchaseInfo
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.SuccessResult
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Companion implementation class to perform in-App payments
 *
 * @param clientProvider A function that returns a [BillingClient.Builder]
 * */
class BillingRepository(
    private val clientProvider: () -> BillingClient.Builder,
) {

    /**
     * Every public method here catches PaymentException and returns it as an ErrorResult, so
     * callers get a BillingModel instead of an exception.
     */
    suspend fun acknowledgePurchase(
        purchaseInfo: PurchaseInfo,
    ): BillingModel = try {
        // clientProvider is called on every request, so each call uses whatever client it returns
        // at that moment.
        clientCallBlock(clientProvider()) { it.acknowledgePurchase(purchaseInfo) }
    } catch (ex: PaymentException) {
        ErrorResult(ex.code, ex.message)
    }

    suspend fun queryPurchases(
        skuType: SkuType,
    ): BillingModel = try {
        clientCallBlock(clientProvider()) { it.queryPurchases(skuType) }
    } catch (ex: PaymentException) {
        ErrorResult(ex.code, ex.message)
    }

    suspend fun querySkuDetails(
        skuIds: List<String>,
        skuType: SkuType,
    ): BillingModel = try {
        clientCallBlock(clientProvider()) { it.querySkuDetails(skuIds, skuType) }
    } catch (ex: PaymentException) {
        ErrorResult(ex.code, ex.message)
    }

    suspend fun launchBillingFlow(
        activity: Activity,
        productItem: ProductItem,
    ): BillingModel = try {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(productItem.skuDetails)
            .build()
        val purchases = clientPurchaseBlock(clientProvider()) { it.launchBillingFlow(activity, params) }
        // Pick the purchase that contains the requested product
        val purchaseInfo = purchases?.find {
            // A purchase can hold several SKUs, so it matches if any of them is the requested one.
            it.skus.contains(productItem.skuDetails.sku)
        }?.let { PurchaseInfo(it) }

        if (purchaseInfo != null) {
            SuccessResult(purchaseInfo)
        } else {
            // An empty purchase list, or one without the requested SKU, becomes an ERROR result
            // with a fixed message instead of being thrown.
            PaymentException("No such purchase", BillingResponseCode.ERROR)
                .let { ErrorResult(it.code, it.message) }
        }
    } catch (ex: PaymentException) {
        ErrorResult(ex.code, ex.message)
    }

    /**
     * Runs [block] with the billing client.
     */
    private suspend fun BillingClient.execute(block: suspend (BillingClient) -> BillingModel): BillingModel =
        withContext(Dispatchers.IO) { block(this@execute) }

    /**
     * Query purchases of user by type.
     *
     * @param skuType Represent type of product. Possible values are "inapp" and "subs".
     * @return [SuccessResult] with the purchases, else [ErrorResult].
     */
    @Throws(PaymentException::class)
    private suspend fun BillingClient.queryPurchases(skuType: SkuType): BillingModel {
        return execute { client ->

            val response = client.queryPurchasesAsync(skuType.toString())
            // A successful response with no purchases still yields a SuccessResult holding an
            // empty list.
            if (response.billingResult.isSuccess) {

                SuccessResult(
                    response.purchasesList.map { PurchaseInfo(it) }
                )
            } else {
                val error = PaymentException(response.billingResult)
                ErrorResult(error.code, error.message)
            }
        }
    }

    /**
     * Acknowledge in app billing purchase.
     * @param purchase The purchase received in a successful purchase.
     *
     * @return [SuccessResult] once the purchase is acknowledged.
     *
     * @see [com.android.billingclient.api.AcknowledgePurchaseParams]
     * @see [com.android.billingclient.api.Purchase]
     */
    @Throws(PaymentException::class)
    private suspend fun BillingClient.acknowledgePurchase(purchase: PurchaseInfo): BillingModel =
        try {
            // Unlike the other calls, failures here propagate: any exception, including one raised
            // inside execute, is converted by handleException and rethrown.
            execute { client ->
                val purchaseToken = purchase.purchase.purchaseToken
                val paramsBuilder = AcknowledgePurchaseParams.newBuilder().apply {
                    setPurchaseToken(purchaseToken)
                }

                // Suspends until AcknowledgeListener resumes the continuation. Cancelling the
                // coroutine abandons the wait.
                suspendCancellableCoroutine<Unit> { continuation ->
                    client.acknowledgePurchase(paramsBuilder.build(), AcknowledgeListener(continuation))
                }
                // Reached only after the continuation resumes normally, so success means the
                // acknowledge callback completed.
                SuccessResult(Unit)
            }
        } catch (ex: Exception) {

            throw PaymentException.handleException(ex)
        }

    /**
     * Get sku details.
     *
     * @param skus List of SKUs that we want to get information about.
     * @param skuType Represent type of product. Possible values are "inapp" and "subs".
     */
    private suspend fun BillingClient.querySkuDetails(
        skus: List<String>,
        skuType: SkuType
    ): BillingModel {
        // Params are built on the caller's thread before switching to IO.
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skus)
            .setType(skuType.toString())
            .build()
        return execute { client ->
            val skuDetails = suspendCancellableCoroutine<List<SkuDetails>> { continuation ->
                client.querySkuDetailsAsync(params, SkuDetailsListener(continuation))
            }
            // The result holds one ProductItem per returned SkuDetails, in the order the listener
            // delivered them.
            SuccessResult(skuDetails.map { ProductItem(it) })
        }
    }
}
