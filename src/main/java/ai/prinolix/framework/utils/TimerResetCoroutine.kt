package ai.prinolix.framework.utils

import ai.prinolix.background.utilities.ThrottledLauncher
import kotlinx.coroutines.delay

/**
 * Runs the [block], waits for the launcher's delay, and then sets the [job] to null.
 *
 * @param block The coroutine code which will be executed.
 * @receiver the throttledLauncher used by the launcher.
 */
suspend fun ThrottledLauncher.timerResetCoroutine(block: suspend () -> Unit) {
    block()
    delay(delayMillis)
    // job stays set for delayMillis after block returns, then is cleared.
    job = null
}
