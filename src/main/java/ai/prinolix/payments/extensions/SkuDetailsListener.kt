package ai.prinolix.payments.extensions

import ai.prinolix.payments.exceptions.PaymentException
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes with the returned details, or with a PaymentException when the query failed.
 */
internal class SkuDetailsListener(
    private val continuation: CancellableContinuation<List<SkuDetails>>
) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(result: BillingResult, list: List<SkuDetails>?) {
        // A successful result with a null list counts as a failure, so success always carries a
        // list.
        if (result.isSuccess && list != null) {
            continuation.resumeWithValue(Result.success(list))
        } else {
            continuation.resumeWithValue(Result.failure(PaymentException(result)))
        }
    }
}
