package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.utils.BitmapFileUtils
import ai.prinolix.photoeditor.glengine.common.impl.RefreshCommand
import ai.prinolix.photoeditor.glengine.common.impl.TextureDownloadCommand

/**
 * Redo the last undone step and reload the image.
 */
internal suspend fun RemoverViewModel.redoTask() {
    // pop throws if redoStack is empty, so this is only valid while redo is enabled.
    val index = redoStack.pop()
    undoStack.push(currentResultPath)
    currentResultPath = index

    // Update the taskbar UI model.
    taskbarState.k(
        taskbarState.value?.copy(
            canUndo = undoStack.isNotEmpty(),
            canRedo = redoStack.isNotEmpty()
        )
    )

    // If the file cannot be loaded the paths and flags have already moved, but the texture keeps
    // showing the previous image.
    val bitmap = BitmapFileUtils.loadBitmap(index!!) ?: return

    val texture = resourceManager.createTexture(bitmap)
    TextureDownloadCommand(glEngine, texture).execute()
    RefreshCommand(glEngine).execute()
}
