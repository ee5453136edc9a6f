/*
 * Implements a flow collector whose emit does one of seven things depending on caseIndex, casting
 * target to the receiver that case expects. Case 0 turns update statuses into results on the view
 * model's event channel. Case 1 shows a snackbar on the activity for those results. Cases 2 and 3
 * forward values into channels. Case 4 passes the value to target.c.set. Case 5 submits a list to
 * an adapter. Any other index handles language destinations on a fragment.
 */
package ai.prinolix.background.ViewModels

import androidx.recyclerview.widget.ListAdapter as ItemListAdapter
import ai.prinolix.background.activities.StartActivity
import ai.prinolix.background.activities.StartActivityActions
import ai.prinolix.language.ui.Destination as LanguageUiAction
import kotlinx.coroutines.channels.SendChannel as h4
import com.soldafen.CanceledStatus as UpdateCancelled
import com.soldafen.DownloadedStatus as UpdateDownloaded
import com.soldafen.UpdateFailed
import com.soldafen.UpdateStatus
import com.mirator.language.ui.LanguageFragment2
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ViewModelCollector(
    val target: Any,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * The secondary constructor fixes caseIndex to 2, so every value is sent to the channel,
     * suspending while it cannot accept one.
     */
    constructor(channel: h4<*>) : this(channel, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                value as UpdateStatus
                val tar = target as StartActivityViewModel
                // Statuses other than failed, cancelled or downloaded fall to the empty branch and
                // send nothing.
                when(value){
                    is UpdateFailed -> {
                        tar.eventChannel.send(ErrorResult(value.error))
                    }
                    UpdateCancelled -> {
                        tar.eventChannel.send(ErrorResult("Update was cancelled!"))
                    }
                    UpdateDownloaded -> {
                        tar.eventChannel.send(SuccessState.INSTANCE)
                    }
                    else -> {}
                }
            }
            1 -> {
                value as UiState
                val tar = target as StartActivity
                when(value){
                    is ErrorResult -> {
                        tar.showUpdateSnackbar(value.message, "Retry", StartActivityActions(tar,1))
                    }
                    SuccessState.INSTANCE -> {
                        tar.showUpdateSnackbar("Update Downloaded", "Install", StartActivityActions(tar, 2))
                    }
                    else -> {}
                }
            }
            2 -> {
                val tar = target as SendChannel<Any?>
                tar.send(value)
            }
            3 -> {
                value as Unit
                val tar = target as kotlinx.coroutines.channels.Channel<Unit>
                // trySend does not suspend; if the channel cannot take the value, it is dropped.
                tar.trySend(value)
            }
            4 -> {
                value as com.google.firebase.sessions.p
                val tar = target as com.google.firebase.sessions.c0
                tar.c.set(value)
            }
            5 -> {
                val tar = target as ItemListAdapter<Any?, *>
                tar.submitList(value as List<Nothing>)
            }
            else -> {
                value as LanguageUiAction
                val tar = target as LanguageFragment2
                when(value.ordinal){
                    // Only ordinals 1 and 2 navigate home; other destinations are ignored.
                    1, 2 -> LanguageFragment2.navigateToHome(tar)
                    else -> {}
                }
            }
        }
    }
}
