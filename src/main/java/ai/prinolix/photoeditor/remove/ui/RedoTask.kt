/*
 * Applies one redo step: the top redo entry becomes the current result while the previous result
 * moves onto the undo stack, the taskbar flags follow both stacks, and the restored image is
 * uploaded as the texture.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.ui.taskbar.TaskbarState
import ai.prinolix.framework.utils.AcvBitmapLoader
import ai.prinolix.photoeditor.glengine.common.impl.NodeResourceBinder
import ai.prinolix.photoeditor.glengine.common.impl.TextureDownloadCommand

/**
 * Redo the last undone step and reload the image.
 */
internal suspend fun RemoverViewModel.redoTask() {
    val index = redoStack.pop()
    undoStack.push(resultUri)
    resultUri = index

    // Update the taskbar UI model.
    originalImageView.postValue(
        TaskbarState.copyWithUndoRedo(taskbarState.value,
            undoStack.isNotEmpty(),
            redoStack.isNotEmpty()
        )
    )

    // The popped path is loaded here; it equals resultUri at this point.
    val bitmap = AcvBitmapLoader.loadAcvBitmap(index!!) ?: return

    val texture = bitmapResourceFactory.createResource(bitmap)
    TextureDownloadCommand(glRenderer, texture).execute()
    NodeResourceBinder(glRenderer).runLocked()
}
