package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.photoeditor.glengine.models.Dimensions
import ai.prinolix.photoeditor.remove.databinding.FragmentRemoverBinding
import ai.prinolix.photoeditor.remove.glengine.commands.BaseResultCommand
import android.graphics.Bitmap
import android.util.Log

/**
 * Reads back the mask bitmap and requests the base image result.
 *
 * The base image is read back on the render thread and handed to [onBaseReady]
 * together with the mask.
 */
internal suspend fun RemoverFragment.maskReadyHandler(
    grid: Int, dimensions: Dimensions, binding: FragmentRemoverBinding,
    onBaseReady: (Bitmap, Bitmap) -> Unit, buffer: Int
) {
    // The mask is read first; its bitmap is captured by the closure below and paired with the base
    // later.
    val mask = kotlin.jvm.internal.p.d(grid, dimensions.width, dimensions.height, buffer)
    Log.d("RemoverViewModel", "onMaskReady: ${kotlin.jvm.internal.p.p(mask)}")

    // Queue the base image read on the render thread once the result is available.
    val glEngine = viewModel.glRenderer
    // The base read is queued on the render event queue, and requestRender makes sure a frame runs
    // to process it.
    val task = { baseGrid: Int, maskDims: Dimensions ->
        val renderer = binding.glView.renderer
        val readBase: suspend (Int, Int) -> Unit = { _, baseBuffer ->
            baseReadyHandler(baseGrid, maskDims, onBaseReady, mask, baseBuffer)
        }
        renderer.eventQueue.add(readBase)
        binding.glView.requestRender()
    }
    BaseResultCommand(glEngine, task).execute()
}
