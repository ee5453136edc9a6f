/*
 * Turns the billing setup callback into a Boolean continuation result: OK resumes with true, and
 * any other code resumes with a PaymentException.
 */
package ai.prinolix.payments.extensions

import ai.prinolix.payments.exceptions.PaymentException
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation

internal class BooleanResultListener(
    private val continuation: CancellableContinuation<Boolean>
) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.isSuccess) {
            continuation.resumeWithValue(Result.success(true))
        } else {
            // resumeWithValue cancels the continuation instead of resuming it once the caller has
            // stopped waiting.
            continuation.resumeWithValue(Result.failure(PaymentException(result)))
        }
    }

    // Only the setup result is reported to the waiting caller
    override fun onBillingServiceDisconnected() {}
}
