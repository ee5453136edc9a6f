package ai.prinolix.photoeditor.glengine.core

import ai.prinolix.photoeditor.glengine.input.FloatUniform
import ai.prinolix.photoeditor.glengine.interfaces.lifecycles.FullGlLifecycle
import ai.prinolix.photoeditor.glengine.models.Dimensions

/**
 * This function initializes the scale of frame and sets the frame bounds on the screen.
 * It also releases old frame and initializes new frameworker.
 * @param gl [FullGlLifecycle] frame worker instance.
 * @param dimension [Dimensions] placeholder's size.
 */
suspend fun GLRenderer.scaleInit(
    gl: FullGlLifecycle,
    dimension: Dimensions
) {
    // The outgoing lifecycle is initialized and then destroyed before being replaced.
    surfaceLifecycle?.let {
        it.initialize()
        it.release()
    }
    surfaceLifecycle = gl
    // Buffers and surface size are pushed to the new lifecycle at once, so it can draw before the
    // next viewport change.
    surfaceLifecycle?.draw(flippedCubeBuffer, textureBuffer)
    surfaceLifecycle?.resize(surfaceDims)
    inputManager.run {
        setInput("scalex", FloatUniform(dimension.width.toFloat()))
        setInput("scaley", FloatUniform(dimension.height.toFloat()))
    }
}
