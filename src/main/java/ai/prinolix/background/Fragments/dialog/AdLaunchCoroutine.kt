/*
 * Runs adRefreshLoop while the dialog is started, cancelling it on stop and relaunching it on
 * restart.
 */
package ai.prinolix.background.Fragments.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun DiscardDialog.launchAdRefresh() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    adRefreshLoop(fragment = this@launchAdRefresh)
}
