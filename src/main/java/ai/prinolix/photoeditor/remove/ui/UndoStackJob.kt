/*
 * Performs one undo step: it swaps the current result URI with the top of the undo stack,
 * publishes the new undo/redo availability, then uploads the restored image to the renderer as a
 * texture and rebinds node resources.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.ui.taskbar.TaskbarState
import ai.prinolix.framework.utils.AcvBitmapLoader
import ai.prinolix.photoeditor.glengine.common.impl.NodeResourceBinder
import ai.prinolix.photoeditor.glengine.common.impl.TextureDownloadCommand

class UndoStackJob(private val viewModel: RemoverViewModel) {
    suspend fun run() {
        viewModel.apply {
            val previousState = undoStack.pop()
            // The current URI goes onto redo before it is overwritten, so a later redo can return
            // to it; for example, undo [A, B] with result C leaves undo [A], redo [C] and result
            // B.
            redoStack.push(resultUri)
            resultUri = previousState

            // Update ui state
            originalImageView.postValue(TaskbarState.copyWithUndoRedo(taskbarState.value,
                !undoStack.empty(),
                !redoStack.empty()
            ))

            // Load previous bitmap into GLEngine; nothing more happens when it cannot be read
            val bmp = previousState?.let { AcvBitmapLoader.loadAcvBitmap(it) } ?: return
            val texture = bitmapResourceFactory.createResource(bmp)
            TextureDownloadCommand(glRenderer, texture).execute()

            NodeResourceBinder(glRenderer).runLocked()
        }
    }
}
