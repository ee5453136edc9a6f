/*
 * Starts the in-app update flow through the activity's update launcher.
 */
package ai.prinolix.background.activities

class StartUpdateCheckCoroutine(private val activity: StartActivity) {
    suspend fun invokeSuspend() {
        activity.updateManager.startUpdate(activity.updateLauncher)
    }
}
