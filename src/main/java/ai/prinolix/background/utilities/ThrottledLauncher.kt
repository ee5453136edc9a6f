/*
 * Provides one helper that rate-limits coroutine launches, keeping at most one pending job and
 * choosing by mode whether the first call, a delayed first call, or the last call in a burst runs.
 * Callers pass their own scope to each launch, and the job field is the only shared state between
 * calls.
 */
package ai.prinolix.background.utilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThrottledLauncher(
    val delayMillis: Long,
    private var mode: Int
) {
    /**
     * The currently pending or running launch. A non-null value makes TRAILING and LEADING ignore
     * new calls.
     */
    var job: Job? = null

    // Only TRAILING and DEBOUNCE are taken over, every other mode becomes DEFAULT
    constructor(defaultMode: Int) : this(
        DEFAULT_DELAY_MILLIS, if (defaultMode == Companion.TRAILING || defaultMode == Companion.DEBOUNCE) {
            defaultMode
        } else Companion.DEFAULT
    )

    /**
     * With delayMillis 300 and calls at 0, 100 and 200 ms: TRAILING runs the first operation at
     * 300, LEADING runs it at 0 and ignores the others, and DEBOUNCE or DEFAULT runs only the last
     * one, at 500.
     */
    fun launch(scope: CoroutineScope, operation: suspend () -> Unit) {
        when (mode) {
            Companion.TRAILING ->
                if (job == null) {
                    job = scope.launch {
                        delay(delayMillis)
                        operation()
                        // Clearing the job only after the operation finishes reopens the gate for
                        // the next call.
                        job = null
                    }
                }

            Companion.LEADING ->
                if (job == null) {
                    job = scope.launch {
                        operation()
                        delay(delayMillis)
                        job = null
                    }
                }

            Companion.DEBOUNCE -> {
                // Cancelling restarts the timer, so only a call followed by a quiet period of
                // delayMillis reaches operation.
                job?.cancel()
                job = scope.launch {
                    delay(delayMillis)
                    operation()
                }
            }

            else -> {
                job?.cancel()
                job = scope.launch {
                    delay(delayMillis)
                    operation()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_DELAY_MILLIS = 300L
        const val DEFAULT = 0
        const val TRAILING = 1
        const val LEADING = 2
        private const val DEBOUNCE = 3
    }
}
