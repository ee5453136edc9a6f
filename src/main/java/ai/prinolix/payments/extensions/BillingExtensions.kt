/*
 * Lets billing client calls be awaited from coroutines, with connecting a client, guarded resuming
 * of continuations and a check for an OK response.
 */
package ai.prinolix.payments.extensions

import ai.prinolix.payments.exceptions.PaymentException
import ai.prinolix.payments.models.BillingResponseCode
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun BillingClient.connectClient() {
    // A client that is already connected returns at once, without starting a new connection.
    if (isReady)
        return

    suspendCancellableCoroutine<Boolean> {
        startConnection(BooleanResultListener(it))
    }.also {
        if (!it)
            throw PaymentException("Failed to connect", BillingResponseCode.SERVICE_DISCONNECTED)
    }
}


// Resumes only while the caller is still waiting, otherwise cancels the continuation
internal fun <T> CancellableContinuation<T>.resumeWithValue(result: Result<T>) {
    if (isActive)
        resumeWith(result)
    else
        cancel()
}

/**
 * Only the OK response code counts as success, and every other code is a failure.
 */
internal val BillingResult.isSuccess: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK
