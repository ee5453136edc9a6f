// Stand-in for Google Play Billing ktx (com.android.billingclient:billing-ktx): suspend wrappers
// over the stand-in BillingClient's callback methods, and their result holders.
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult =
    suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(skuType) { result, purchases ->
            if (cont.isActive) cont.resume(PurchasesResult(result, purchases))
        }
    }

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCancellableCoroutine { cont ->
        querySkuDetailsAsync(params) { result, details ->
            if (cont.isActive) cont.resume(SkuDetailsResult(result, details))
        }
    }
