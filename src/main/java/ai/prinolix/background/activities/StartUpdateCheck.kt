/*
 * Suspend function object that asks the activity's updateManager to start an update using the
 * activity's updateLauncher.
 */
package ai.prinolix.background.activities

import kotlinx.coroutines.CoroutineScope

class StartUpdateCheck internal constructor(private val activity: StartActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        activity.updateManager.startUpdate(activity.updateLauncher)
    }
}
