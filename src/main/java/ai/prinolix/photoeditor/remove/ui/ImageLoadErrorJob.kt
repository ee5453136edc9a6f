/*
 * Hides progress, then posts a fixed image-loading exception, wrapped in a BooleanEvent, to the
 * view model's error event.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.utils.BooleanEvent

internal class ImageLoadErrorJob(
    private val viewModel: RemoverViewModel
) {
    fun run() {
        viewModel.hideProgress()
        viewModel.errorEvent.postValue(BooleanEvent(Exception("An error occurred while loading image.")))
    }
}
