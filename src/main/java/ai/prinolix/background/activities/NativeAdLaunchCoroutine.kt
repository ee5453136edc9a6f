/*
 * Runs the native ad refresh loop while the activity is STARTED, cancelling it on stop and
 * restarting it on the next start.
 */
package ai.prinolix.background.activities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class NativeAdLaunchCoroutine(private val activity: EditActivity) {
    suspend fun invokeSuspend() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { NativeAdRefreshCoroutine(activity).invokeSuspend(this) }
    }
}
