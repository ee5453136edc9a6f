/*
 * Wraps a caller's EventCallback for one attempt of a request run by RetryManager. An exception,
 * or a response whose h() returns false, asks the manager to schedule the next attempt. The
 * wrapped callback hears every attempt under PER_ATTEMPT, but only the final outcome under
 * ON_COMPLETION.
 */
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.EventCallback
import okhttp3.q0

class RetryCallback(
    private val retryManager: RetryManager,
    private val request: (EventCallback) -> Unit?,
    private val tag: String,
    private val callback: EventCallback,
    private val callbackFiringBehavior: CallbackFiringBehavior,
    private val attempt: Int
) : EventCallback {

    override fun onError(e: Exception) {
        // Passes the next attempt number, and the manager stops once it passes its limit. A null
        // exception message is logged as an empty string.
        retryManager.scheduleRetry(request, tag, callback, callbackFiringBehavior, attempt + 1, e.message ?: "")

        if (callbackFiringBehavior == CallbackFiringBehavior.PER_ATTEMPT) {
            callback.onError(e)
        }
    }

    override fun onSuccess(response: q0) {
        if (!response.h()) {
            // The error text is d, followed by c and " - " when c is not empty.
            retryManager.scheduleRetry(request,
                tag,
                callback,
                callbackFiringBehavior,
                attempt + 1,
                "${response.d}${if (response.c.isEmpty()) "" else "${response.c} - "}")
        }

        // Under ON_COMPLETION a response whose h() is false is withheld from the caller, who then
        // hears only of a later result or of the final give-up.
        if (callbackFiringBehavior == CallbackFiringBehavior.PER_ATTEMPT || response.h()) {
            callback.onSuccess(response)
        }
    }
}
