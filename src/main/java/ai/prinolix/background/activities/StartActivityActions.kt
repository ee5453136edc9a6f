/*
 * Runs one StartActivity action chosen by kind. Kind 0 posts a proceed event to the view model.
 * Kind 1 launches the update check and an empty step as separate coroutines. Kind 2 completes the
 * pending app update, kind 3 starts prefetching, and any other kind opens EditActivity.
 */
package ai.prinolix.background.activities

import ai.prinolix.framework.utils.BooleanEvent
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class StartActivityActions(
    private val activity: StartActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.viewModel.proceedEvent.postValue(BooleanEvent(Unit))
            1 -> {
                activity.lifecycleScope.launch { StartUpdateCheckCoroutine(activity).invokeSuspend() }
                activity.lifecycleScope.launch { EmptySuspendCoroutine(2).invokeSuspend() }
            }
            2 -> {
                activity.updateManager.appUpdateManager.completeUpdate()
            }
            3 -> activity.lifecycleScope.launch { PrefetchCoroutine(activity).invoke(this) }
            else -> {
                activity.startActivity(Intent(activity, EditActivity::class.java))
                // Finishing removes StartActivity, so pressing Back in the editor does not return
                // here.
                activity.finish()
            }
        }
    }
}
