/*
 * Bridges the billing library's acknowledge callback into a suspended coroutine: an OK result
 * resumes it with Unit, and any other response code resumes it with a PaymentException built from
 * the result.
 */
package ai.prinolix.payments.extensions

import ai.prinolix.payments.exceptions.PaymentException
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class AcknowledgeListener(
    private val continuation: CancellableContinuation<Unit>
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.isSuccess) {
            continuation.resume(Unit)
        } else {
            // Resumes directly, without the isActive check that resumeWithValue makes.
            continuation.resumeWithException(PaymentException(billingResult))
        }
    }
}
