/*
 * Runs a request that reports through an EventCallback and retries it with exponential backoff.
 * executeRequest starts attempt 0 wrapped in a RetryCallback, and each failed attempt calls
 * scheduleRetry. That call either gives up or schedules a RetryTask, which reruns the same request
 * lambda with a fresh RetryCallback. Under ON_COMPLETION the caller gets one IOException once
 * retries are exhausted, and under PER_ATTEMPT it only gets the per-attempt callbacks.
 */
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.tracking.EventCallback
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class RetryManager : RetryScheduler {

    companion object {
        private val LOG_TAG: String? = RetryManager::class.simpleName
        private val MAX_RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(30)
    }

    private var maxRetries: Int = 5
    private val maxDelayMillis: Long = MAX_RETRY_DELAY_MS // 30 seconds max delay

    fun executeRequest(
        request: (EventCallback) -> Unit?,
        tag: String,
        callback: EventCallback,
        callbackFiringBehavior: CallbackFiringBehavior
    ) {
        // Attempt 0 is the first try, and its failure schedules attempt 1 two seconds later.
        request(RetryCallback(this, request, tag, callback, callbackFiringBehavior, 0))
    }

    fun scheduleRetry(
        request: (EventCallback) -> Unit?,
        tag: String,
        callback: EventCallback,
        callbackFiringBehavior: CallbackFiringBehavior,
        attempt: Int,
        error: String
    ) {
        // With maxRetries at 5, attempts 1 to 5 are retried. A failure of attempt 5 arrives here
        // as 6 and stops, giving six attempts in total, which is the count the messages report.
        if (attempt > maxRetries) {
            logWarning("Request failed - attempt[${maxRetries + 1}] tag[$tag] error[$error]")
            if (callbackFiringBehavior == CallbackFiringBehavior.ON_COMPLETION) {
                callback.onError(IOException("Request failed after ${maxRetries + 1} attempts: $tag"))
            }
            return
        }

        // Exponential backoff: 2^attempt seconds, capped at maxDelayMillis
        val exponentialDelaySeconds = 2.0.pow(attempt).toLong()
        var intervalMillis = TimeUnit.SECONDS.toMillis(exponentialDelaySeconds)
        // For example, attempt 3 waits 8000 ms, and attempt 5 would wait 32000 ms but is capped to
        // 30000.
        intervalMillis = min(intervalMillis, maxDelayMillis)

        logWarning("Request failed - attempt[$attempt] tag[$tag] error[$error] retryingIn[$intervalMillis millis]")

        // Each retry creates its own single-thread executor, shut down once its delayed task has run.
        val scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        // The task keeps this attempt number, so its RetryCallback reports a further failure as
        // attempt + 1.
        val task = RetryTask(this, request, tag, callback, callbackFiringBehavior, attempt)
        scheduledExecutorService.schedule(
            task,
            intervalMillis,
            TimeUnit.MILLISECONDS
        )
        scheduledExecutorService.shutdown()
    }

    private fun logWarning(message: String) {
        Logger.warning("$LOG_TAG: $message")
    }
}
