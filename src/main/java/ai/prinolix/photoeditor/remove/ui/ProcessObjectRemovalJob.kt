/*
 * Prepares a loaded bitmap for object removal. The bitmap is written under a fresh name in the
 * app's objectRemover folder, and that path is recorded as the current result. The bitmap is then
 * uploaded as a texture. A blank mask is sized from the fitted texture dimensions, and the
 * download, mask and graph setup commands run in that order.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.photoeditor.glengine.common.impl.TextureDownloadCommand
import ai.prinolix.photoeditor.glengine.common.impl.TextureUploadCommand
import ai.prinolix.photoeditor.remove.glengine.commands.GraphSetupCommand
import ai.prinolix.photoeditor.remove.glengine.commands.SetMaskCommand
import android.graphics.Bitmap
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID

internal class ProcessObjectRemovalJob(
    private val viewModel: RemoverViewModel,
    private val bitmap: Bitmap
) {
    suspend fun run() {
        val dataPath = viewModel.appFileDir + File.separator + "objectRemover"
        try {
            if (!File(dataPath).exists()) File(dataPath).mkdir()
        } catch (e: FileNotFoundException) {
        } catch (e: IOException) {
        }
        // A random UUID name means each loaded image gets its own file in the shared folder.
        val imagePath = dataPath + File.separator + UUID.randomUUID() + ".jpg"
        com.bumptech.glide.y0(imagePath, bitmap)
        // The current result starts as the loaded image.
        viewModel.resultUri = imagePath
        val texture = viewModel.bitmapResourceFactory.createResource(bitmap)
        TextureUploadCommand(viewModel.glRenderer, texture).execute()
        // dimensions is set here and then read with !! just below, so it must be non-null before
        // the mask bitmap is created.
        viewModel.dimensions = com.tapjoy.internal.p3.h(texture).fitWithin(viewModel.featureId)
        // Blank mask with the size of the loaded texture
        val masked_bitmap = Bitmap.createBitmap(
            viewModel.dimensions!!.width,
            viewModel.dimensions!!.height,
            Bitmap.Config.ARGB_8888
        )
        val mask = viewModel.bitmapResourceFactory.createResource(masked_bitmap)
        TextureDownloadCommand(viewModel.glRenderer, texture).execute()
        SetMaskCommand(viewModel.glRenderer, mask, viewModel).execute()
        // Graph setup runs last, after the mask command has been given the blank mask resource.
        GraphSetupCommand(viewModel.glRenderer).runLocked()
    }
}
