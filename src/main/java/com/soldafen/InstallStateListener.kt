/*
 * Turns Play install-state callbacks into statuses on the AppUpdateManager's flow. Each callback
 * replaces the current status through updateStatus.
 */
package com.soldafen

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Maps install state changes to update statuses of the [manager].
 */
class InstallStateListener(val manager: AppUpdateManager) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        // Codes 0 and 10 both give IdleStatus. Any code not listed, such as 3, gives
        // NoUpdateStatus.
        when (state.installStatus()) {
            0 -> manager.updateStatus(IdleStatus)
            1 -> manager.updateStatus(PendingStatus)
            2 -> manager.updateStatus(DownloadingStatus)
            4 -> manager.updateStatus(InstalledStatus)
            5 -> manager.updateStatus(UpdateFailed("APP Update Failed! Try Again."))
            6 -> manager.updateStatus(CanceledStatus)
            10 -> manager.updateStatus(IdleStatus)
            11 -> manager.updateStatus(DownloadedStatus)
            else -> manager.updateStatus(NoUpdateStatus)
        }
    }
}
