package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.api.service.ServiceType
import ai.prinolix.framework.network.SegmentationMaskException
import ai.prinolix.framework.ui.taskbar.TaskbarState
import ai.prinolix.framework.utils.BooleanEvent
import ai.prinolix.photoeditor.glengine.common.impl.BrushCanvasRenderer
import ai.prinolix.photoeditor.glengine.common.impl.NodeResourceBinder
import ai.prinolix.photoeditor.glengine.common.impl.TextureDownloadCommand
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.x0
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Performs the remote object removal operation.
 */
internal suspend fun RemoverViewModel.objectRemovalTask(
    base: Bitmap,
    mask: Bitmap,
) {
    // Scale down the images before sending them to the service.
    val mScaledBitmap = x0(mask, 1500, 1500)
    // Both images are reduced to the same 1500 by 1500 bound so the mask still lines up with the
    // base.
    val bScaledBitmap = x0(base, 1500, 1500)

    // Execute an object removal task.
    val resultFileContent = inferenceAPI.segment(
        bScaledBitmap,
        ServiceType.OBJECT_REMOVER,
        mScaledBitmap
    )

    // On failure the progress is cleared and the exception is reported with code 1; no history or
    // texture is touched.
    if (resultFileContent.isFailure) {
        hideProgress()
        errorEvent.postValue(BooleanEvent(
            SegmentationMaskException(resultFileContent.exceptionOrNull(), 1))
        )
        return
    }

    // Decode the bytes into bitmap
    val responseBytes = resultFileContent.getOrThrow().bytes
    // decodeByteArray returns null for unreadable bytes, which leads to the code 3 error below.
    val extractedMaskBitmap = BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.size)

    // Scale the bitmap as per base image size
    val scaledBitmap = extractedMaskBitmap?.let {
        // The result comes back at the reduced size and is stretched back to the full base size;
        // the copy gives a mutable ARGB_8888 bitmap.
        Bitmap.createScaledBitmap(
            /* src = */   it,
            /* dstWidth = */  base.width,
            /* dstHeight = */ base.height,
            /* filter = */    true
        ).copy(Bitmap.Config.ARGB_8888, true)
    }

    // In case the result appears to be null then do nothing and report an error.
    if (scaledBitmap == null) {
        hideProgress()
        errorEvent.postValue(BooleanEvent(SegmentationMaskException(null, 3)))
        return
    }

    // Update the UI model.
    state2.value = state2.value.copy(
        isLoading = false,
        isRemoveEnabled = true,
    )

    // Push the current result on to the history stack
    undoStack.push(resultUri)
    // A new result starts a new branch of history, so anything that could be redone is dropped.
    redoStack.clear()

    // Create the result directory if it does not exist.
    val resultPath = appFileDir +
            File.separator +
            "objectRemover"

    // mkdir failures are ignored here; saving below then goes to a directory that may not exist.
    try {
        if (!File(resultPath).exists()) {
            File(resultPath).mkdir()
        }
    } catch (e: IOException) {
    }

    // Save the bitmap to the result path.
    val newResultPath = "$resultPath${File.separator}${UUID.randomUUID()}.jpg"
    // Each result gets a random file name, so earlier results named in the undo stack are never
    // overwritten.
    com.bumptech.glide.y0(newResultPath, scaledBitmap)

    // Update the Result.
    resultUri = newResultPath

    // Update the taskbar UI model.
    originalImageView.postValue(
        TaskbarState.copyWithUndoRedo(
            taskbarState.value,
            true,
            false
        )
    )

    // Update the texture with the result.
    val texture = bitmapResourceFactory.createResource(scaledBitmap)
    // The texture is uploaded first, then the render state is reset and a frame redrawn to show
    // it.
    TextureDownloadCommand(glRenderer, texture).execute()
    BrushCanvasRenderer(glRenderer).execute()
    NodeResourceBinder(glRenderer).runLocked()

    hideProgress()
    resultEvent.postValue(BooleanEvent(Unit))
}
