/*
 * Suspends until the activity is at least RESUMED, then runs the callback once.
 */
package ai.prinolix.background.activities

import androidx.lifecycle.withResumed

class WhenResumedCoroutine(private val activity: EditActivity, private val callback: () -> Unit) {
    suspend fun invokeSuspend() {
        activity.withResumed { callback() }
    }
}
