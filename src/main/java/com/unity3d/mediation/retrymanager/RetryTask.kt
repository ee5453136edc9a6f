/*
 * Runs one delayed retry by calling the request again with a new RetryCallback that carries the
 * same attempt number. A further failure then asks RetryManager for attempt + 1.
 */
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.EventCallback

class RetryTask(
    private val retryManager: RetryManager,
    private val request: (EventCallback) -> Unit?,
    private val tag: String,
    private val callback: EventCallback,
    private val callbackFiringBehavior: CallbackFiringBehavior,
    private val attempt: Int
) : Runnable {
    override fun run() {
        request(RetryCallback(retryManager, request, tag, callback, callbackFiringBehavior, attempt))
    }
}
