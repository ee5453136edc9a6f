/*
 * Hides progress at once, then gives the view model's debounce timer a warning-dialog emission
 * carrying UiAction.ForceNavigateBack, launched in the view model's coroutine scope.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.ui.UiAction
import androidx.lifecycle.viewModelScope

internal class ForceNavigateBackJob(
    private val viewModel: RemoverViewModel
) {
    fun run() {
        viewModel.hideProgress()
        val action = UiAction.ForceNavigateBack
        viewModel.debounceTimer.launch(
            scope = viewModel.viewModelScope,
            operation = EmitWarningDialogJob(viewModel, shownWarningDialog = action)::run
        )
    }
}
