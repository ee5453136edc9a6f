package ai.prinolix.photoeditor.glengine.interfaces.lifecycles

import ai.prinolix.photoeditor.glengine.models.Dimensions

import java.nio.FloatBuffer

/**
 * All methods are Kotlin suspend functions, so each takes a Continuation and may return a
 * suspension marker instead of a result.
 */
interface GlLifecycle {

    /**
     * Initializes the GL resources.
     */
    suspend fun initialize()

    /**
     * Releases the allocated GL resources.
     */
    suspend fun release()

    /**
     * Called whenever the size of the GL view changes.
     */
    suspend fun resize(dimensions: Dimensions)

    /**
     * Draws the contents.
     *
     * @param vertexBuffer the vertex coordinates of the surface to draw upon.
     * @param textureBuffer the texture coordinates.
     */
    suspend fun draw(vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer)
}
