/*
 * Posts the given UI action, wrapped in a BooleanEvent, to the view model's warning-dialog event
 * so its observers receive it.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.ui.UiAction
import ai.prinolix.framework.utils.BooleanEvent

internal class EmitWarningDialogJob(
    private val viewModel: RemoverViewModel,
    private val shownWarningDialog: UiAction
) {
    fun run() {
        viewModel.warningDialogEvent.postValue(BooleanEvent(shownWarningDialog))
    }
}
