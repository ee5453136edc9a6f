/*
 * Wraps a GlFilter as a graph node and forwards lifecycle, resize, buffer and state calls to it.
 * Processing draws only when the filter's consume reports pending work; otherwise it returns a
 * size stored on the filter.
 */
package ai.prinolix.photoeditor.glengine.graph.node

import ai.prinolix.photoeditor.glengine.filter.BaseGLFilter
import ai.prinolix.photoeditor.glengine.filter.GlFilter
import ai.prinolix.photoeditor.glengine.models.Dimensions
import java.nio.FloatBuffer

class FilterNode(
    val filter: GlFilter,
    tag: String
) : GraphNode(tag) {

    override suspend fun initialize() = filter.initialize()

    override fun consume(force: Boolean): Boolean {
        return filter.consume(force)
    }

    override suspend fun release() = filter.release()

    override suspend fun process(index: Int): Int {
        // The node's dirty flag is passed as force; a false result skips drawing entirely.
        if (!consume(dirty)) {
            // Assumes the filter is a BaseGLFilter; any other GlFilter fails this cast.
            val filter = filter as BaseGLFilter
            // With downsample and dirty both true this returns downsampledSize; otherwise it
            // returns cachedSize.
            return if (filter.downsample && dirty) {
                filter.downsampledSize
            } else {
                filter.cachedSize
            }
        }
        val number = filter.drawTextures(index, parameters, dirty)
        // Clears the updated flag after drawing and passes dirty on as forceDirty.
        updateState(updated = false, forceDirty = dirty)
        return number
    }

    override suspend fun resize(dimensions: Dimensions) {
        filter.resize(dimensions)
    }

    override suspend fun draw(paint: FloatBuffer, mesh: FloatBuffer) {
        filter.setBuffers(paint, mesh)
    }

    override fun updateState(updated: Boolean, forceDirty: Boolean) {
        filter.updateState(updated, forceDirty)
    }

    override suspend fun updateSize(dimensions: Dimensions) {
        (filter as BaseGLFilter).updateSize(dimensions)
    }
}
