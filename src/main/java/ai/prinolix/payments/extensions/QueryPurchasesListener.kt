/*
 * Resumes a waiting coroutine with the purchases a query returned, or with a PaymentException when
 * the query fails.
 */
package ai.prinolix.payments.extensions

import ai.prinolix.payments.exceptions.PaymentException
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CancellableContinuation

internal class QueryPurchasesListener(
    private val continuation: CancellableContinuation<List<Purchase>>
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>?) {
        // A null list counts as a failure even with an OK code, so the exception then carries the
        // OK response.
        if (result.isSuccess && list != null) {
            continuation.resumeWithValue(Result.success(list))
        } else {
            continuation.resumeWithValue(Result.failure(PaymentException(result)))
        }
    }
}
