package ai.prinolix.payments.implementation

import android.app.Activity
import ai.prinolix.payments.exceptions.PaymentException
import ai.prinolix.payments.extensions.AcknowledgeListener
import ai.prinolix.payments.extensions.SkuDetailsListener
import ai.prinolix.payments.extensions.isSuccess
import ai.prinolix.payments.models.BillingModel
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
 * This contains all the functions that's required to interact with the Google Play SDK.
 */
internal class BillingRepository(private val billingClient: BillingClient) {

    /**
     * Runs [block] with the billing client.
     */
    private suspend fun execute(block: suspend (BillingClient) -> BillingModel): BillingModel =
        withContext(Dispatchers.IO) { block(billingClient) }

    /**
     * Launch the billing Activity.
     *
     * @param activity   The activity to launch billing flow.
     * @param product    The [ProductItem] to be purchased.
     */
    @Throws(PaymentException::class)
    suspend fun launchBillingFlow(activity: Activity, product: ProductItem): BillingModel {
        // Every call runs its block on Dispatchers.IO through execute, so callers may invoke it
        // from the main thread.
        return execute { client ->
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(product.skuDetails)
                .build()
            val result = client.launchBillingFlow(activity, params)
            if (isSuccess(result)) {
                SuccessResult(product)
            } else {
                // The exception is built only to derive type and message. A failed launch returns
                // an ErrorResult rather than throwing.
                val error = PaymentException(result)
                ErrorResult(error.type, error.message)
            }
        }
    }

    /**
     * Query purchases of user by type.
     *
     * @param skuType Represent type of product. Possible values are "inapp" and "subs".
     * @return [SuccessResult] with the purchases, else [ErrorResult].
     */
    @Throws(PaymentException::class)
    suspend fun queryPurchases(skuType: SkuType): BillingModel {
        return execute { client ->

            val response = client.queryPurchasesAsync(skuType.toString())
            // A successful response with no purchases still yields a SuccessResult holding an
            // empty list.
            if (isSuccess(response.billingResult)) {

                SuccessResult(
                    response.purchasesList.map { PurchaseInfo(it) }
                )
            } else {
                val error = PaymentException(response.billingResult)
                ErrorResult(error.type, error.message)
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
    suspend fun acknowledgePurchase(purchase: PurchaseInfo): BillingModel =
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
    suspend fun querySkuDetails(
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
