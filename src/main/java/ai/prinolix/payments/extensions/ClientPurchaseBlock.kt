package ai.prinolix.payments.extensions

import ai.prinolix.payments.exceptions.PaymentException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

suspend fun clientPurchaseBlock(
    clientBuilder: BillingClient.Builder,
    action: suspend (BillingClient) -> Unit
): MutableList<Purchase>? {
    val purchases = CompletableDeferred<MutableList<Purchase>?>()
    // Only the first update completes the deferred, and later ones are dropped. A failed update
    // (a cancel too) completes it with a PaymentException carrying the response code.
    clientBuilder.setListener { result, purchase ->
        if (!result.isSuccess)
            purchases.completeExceptionally(PaymentException(result))
        purchases.complete(purchase)
    }
    val client = clientBuilder.build()
    client.connectClient()
    action(client)
    // Suspends until a purchase update arrives, then ends the connection either way.
    return try {
        purchases.await()
    } finally {
        client.endConnection()
    }
}
