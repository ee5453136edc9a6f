package ai.prinolix.photoeditor.glengine.core

import ai.prinolix.photoeditor.glengine.input.FloatUniform
import ai.prinolix.photoeditor.glengine.interfaces.lifecycles.FullGlLifecycle
import ai.prinolix.photoeditor.glengine.models.Dimensions

/**
 * Sets frameworker's buffers using the given [FullGlLifecycle].
 * This change results in displaying a frame.
 * @param gl [FullGlLifecycle] instance.
 * @param dimension [Dimensions] holds dimension of displayable frame.
 */
suspend fun GLRenderer.renderable(
    gl: FullGlLifecycle,
    dimension: Dimensions
) {
    // The previous preview is initialized and destroyed before the new one takes its place.
    previewLifecycle?.let {
        it.initialize()
        it.release()
    }

    previewLifecycle = gl
    previewLifecycle?.draw(flippedCubeBuffer, textureBuffer)
    previewLifecycle?.resize(surfaceDims)
    inputManager.run {
        setInput("scalex", FloatUniform(dimension.width.toFloat()))
        setInput("scaley", FloatUniform(dimension.height.toFloat()))
    }
    // Set last so the draw loop switches to the preview only after its buffers, size and scale
    // inputs are ready.
    renderState = RenderMode.RENDERABLE
}
