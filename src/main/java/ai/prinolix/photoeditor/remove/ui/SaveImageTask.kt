package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.R
import ai.prinolix.framework.editingsession.ImageFormat
import ai.prinolix.framework.utils.AcvBitmapLoader
import ai.prinolix.framework.utils.BooleanEvent

internal suspend fun RemoverViewModel.saveImageTask() {
    showProgress(R.string.saving)

    // Saving is not allowed: notify and stop.
    if (!isPremium) {
        saveSource.postValue(BooleanEvent(Unit))
        hideProgress()
        return
    }

    // Store the current result bitmap in the editing session.
    resultUri?.let { AcvBitmapLoader.loadAcvBitmap(it) }?.let { editingSession.saveBitmap(it) }

    // Publish the uri of the saved image.
    val file = editingSession.resolveSavedUri(ImageFormat.JPEG)
    _saveResult.postValue(BooleanEvent(file.toString()))

    hideProgress()
}
