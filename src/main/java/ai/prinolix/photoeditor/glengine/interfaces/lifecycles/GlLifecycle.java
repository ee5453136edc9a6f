package ai.prinolix.photoeditor.glengine.interfaces.lifecycles;

import ai.prinolix.photoeditor.glengine.models.Dimensions;

import java.nio.FloatBuffer;

import kotlin.coroutines.Continuation;

/**
 * All methods are Kotlin suspend functions, so each takes a Continuation and may return a
 * suspension marker instead of a result.
 */
public interface GlLifecycle {

    /**
     * Initializes the GL resources.
     */
    Object initialize(Continuation continuation);

    /**
     * Releases the allocated GL resources.
     */
    Object release(Continuation continuation);

    /**
     * Called whenever the size of the GL view changes.
     */
    Object resize(Dimensions dimensions, Continuation continuation);

    /**
     * Draws the contents.
     *
     * @param vertexBuffer the vertex coordinates of the surface to draw upon.
     * @param textureBuffer the texture coordinates.
     */
    Object draw(FloatBuffer vertexBuffer, FloatBuffer textureBuffer, Continuation continuation);
}
