package ai.prinolix.photoeditor.glengine.core

import ai.prinolix.photoeditor.glengine.extensions.drain
import android.util.Log

/**
 * This function draw the frame with the help of frame buffers.
 * Applies the filter to the drawn frame.
 * */
internal suspend fun GLRenderer.frameDraw() {
    frameCount++
    val time = System.currentTimeMillis() - startTime
    // After at least one second has passed, frames per second are stored in scale, e.g. 60 frames
    // over 1000 ms gives 60.0.
    if (time >= 1000) {
        scale = frameCount / (time * 0.001)
        frameCount = 0
        startTime = System.currentTimeMillis()
    }
    Log.d("GLRendererTAG", "onDrawFrame: ${Thread.currentThread().name} FPS -> $scale ")

    // Queued tasks run before drawing so state changes apply to this frame.
    taskQueue.drain()

    var glImage = -1

    when (renderState) {

        /** Wallpaper frame config to draw frame on screen. */
        RenderMode.WALLPAPER -> glImage = surfaceLifecycle?.process(framebufferId) ?: -1

        /** Preview frame config to draw frame on screen. */
        RenderMode.RENDERABLE -> glImage = previewLifecycle?.process(framebufferId) ?: -1

        else -> Unit
    }

    // Slot 0 gets the rendered image, or -1 when no lifecycle is set.
    val mapOfBuffer = mapOf(0u to glImage)
    // Framebuffer 0 is the default one, so this draws to the screen.
    filter.drawTextures(0, mapOfBuffer, false)

    eventQueue.drain(glImage, framebufferId)
}
