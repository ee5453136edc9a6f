package ai.prinolix.framework.utils

import ai.prinolix.background.utilities.ThrottledLauncher
import kotlinx.coroutines.delay

/**
 * Waits for the launcher's delay, and then runs the [block].
 *
 * @param block The coroutine code which will be executed.
 * @receiver the throttledLauncher used by the launcher.
 */
suspend fun ThrottledLauncher.timerRunCoroutine(block: suspend () -> Unit) {
    // If cancelled during the delay, block never runs.
    delay(delayMillis)
    block()
}
