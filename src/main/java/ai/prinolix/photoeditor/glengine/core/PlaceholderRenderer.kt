package ai.prinolix.photoeditor.glengine.core

import ai.prinolix.photoeditor.glengine.filter.AspectCorrectionFilter
import ai.prinolix.photoeditor.glengine.input.ShaderProgram
import ai.prinolix.photoeditor.glengine.interfaces.lifecycles.FullGlLifecycle
import ai.prinolix.photoeditor.glengine.models.Dimensions
import ai.prinolix.photoeditor.glengine.resource.GlResource
import ai.prinolix.photoeditor.glengine.resource.bitmap
import ai.prinolix.photoeditor.glengine.utils.CropMode
import com.tapjoy.internal.p3
import java.nio.FloatBuffer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.p

/**
 * This class takes care of initializing frames and rendering it.
 * */
internal class PlaceholderRenderer(
    frameId: Int,
    private val placeHolder: GlResource,
): FullGlLifecycle {

    /** Cropping mode for the image including center and center-inside. */
    private val cropMode = CropMode.CENTER_INSIDE

    /** Dimensions for current frame initially placeholder dimensions. */
    private val dimensions = p3.h(placeHolder).fitWithin(frameId)

    /** Frame buffer filter to calculate optimal positions of the frame. */
    private val filter = AspectCorrectionFilter(
        aspectDims = dimensions,
        inputManager = ShaderProgram(
            getHalfContrastFilter()
        )
    )

    override suspend fun initialize() {
        filter.initialize()
    }

    override suspend fun release() {
        // The texture id is deleted before the filter is torn down, and reset to -1 so the next
        // draw creates a fresh texture instead of reusing a deleted id.
        p.g(lastSize)
        lastSize = -1
        filter.release()
    }

    override suspend fun resize(dimensions: Dimensions) {
        filter.updateSize(dimensions)
    }

    override suspend fun draw(flippedCubeBuffers: FloatBuffer, textureBuffers: FloatBuffer) {
        // The previous texture id is passed back in and the returned id kept, so repeated draws
        // reuse one texture slot; -1 means none exists yet.
        lastSize = p.c(placeHolder.bitmap, lastSize)
        filter.setBuffers(flippedCubeBuffers, textureBuffers)
        // Sizes the filter to the placeholder's fitted dimensions, not the surface size set
        // earlier by updateSize.
        filter.updateSize(dimensions)
    }

    private val mutex = Mutex()
    private var lastSize = -1

    override suspend fun process(frameBuffer: Int): Int {
        // The lock keeps the texture id read here from mixing with concurrent callers of this
        // method; onDrawFrame writes it without the lock.
        mutex.withLock {
            // Texture slot 0 gets the placeholder texture.
            val textureIDs = mapOf(0u to lastSize)
            return filter.drawTextures(frameBuffer, textureIDs, false)
        }
    }
}
