package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.utils.loadBitmap
import ai.prinolix.photoeditor.glengine.common.impl.ApplyTextureCommand
import ai.prinolix.photoeditor.glengine.common.impl.TextureDownloadCommand

class UndoStackJob(private val viewModel: RemoverViewModel) {
    suspend fun run() {
        viewModel.apply {
            // Pops before pushing, so an empty undo stack fails here before the redo stack or
            // current path are touched.
            val previousState = undoStack.pop()
            redoStack.push(currentPath)
            currentPath = previousState

            // Update ui state
            taskbarState.value = taskbarState.value?.copy(
                canUndo = !undoStack.empty(),
                canRedo = !redoStack.empty()
            )

            // Load previous bitmap into GLEngine; nothing more happens when it cannot be read
            val bmp = previousState.loadBitmap() ?: return
            val texture = textureLoader.load(bmp)
            // The texture is downloaded into the engine before it is applied.
            TextureDownloadCommand(glEngine, texture).execute()

            ApplyTextureCommand(glEngine).execute()
        }
    }
}
