/*
 * Keeps the size bookkeeping for GL filters: the latest dims, a size cached once, and an optional
 * downsample factor. The base resize does nothing.
 */
package ai.prinolix.photoeditor.glengine.filter

import ai.prinolix.photoeditor.glengine.interfaces.lifecycles.LifecycleGlInteractive
import ai.prinolix.photoeditor.glengine.models.Dimensions

import kotlin.jvm.internal.p
import kotlin.math.max
import kotlin.math.roundToInt

import kotlinx.coroutines.e0

/**
 * Base class for OpenGL filters.
 */
abstract class BaseGLFilter(
        val downsample: Boolean
) : LifecycleGlInteractive {
    var dims: Dimensions = Dimensions(0, 0)
        private set
    var cachedSize = -1
    var downsampledSize = -1
    var downsampleFactor = 1
        private set

    suspend fun updateSize(dims: Dimensions) {
        this.dims = dims

        // Later calls still update dims but return here, so cachedSize and the downsample values
        // keep the first size.
        if (cachedSize != -1) return
        cachedSize = p.f(dims.width, dims.height)

        if (downsample) {
            val maxSize = e0.h(4000)
            // The factor is 4 times the longest side divided by maxSize, at least 1 and rounded.
            // With a 2000 px side, maxSize 1000 gives 8 and maxSize 8000 gives 1.
            downsampleFactor = (max(1f, 4 / (maxSize.toFloat() / max(this.dims.width, this.dims.height)))).roundToInt()
            downsampledSize = p.f(dims.width / downsampleFactor, dims.height / downsampleFactor)
        }
    }

    override suspend fun resize(dims: Dimensions) {
    }
}
