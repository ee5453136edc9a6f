package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.photoeditor.glengine.models.Dimensions
import android.graphics.Bitmap
import android.util.Log

/**
 * Reads back the base bitmap and hands it to [onBaseReady] together with the mask.
 */
internal fun baseReadyHandler(
    grid: Int, dimensions: Dimensions, onBaseReady: (Bitmap, Bitmap) -> Unit,
    mask: Bitmap, buffer: Int
) {
    // Reads the base pixels for the given grid and size out of the buffer handed over by the
    // renderer.
    val base = kotlin.jvm.internal.p.d(grid, dimensions.width, dimensions.height, buffer)

    Log.d("RemoverViewModel", "onBaseReady: ${kotlin.jvm.internal.p.p(base)}")

    // The callback takes the mask first and the base second, the reverse of how they are produced.
    onBaseReady(mask, base)
}
