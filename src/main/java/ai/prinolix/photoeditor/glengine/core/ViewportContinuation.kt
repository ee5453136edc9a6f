package ai.prinolix.photoeditor.glengine.core

import android.opengl.GLES20
import ai.prinolix.photoeditor.glengine.models.Dimensions

/**
 * Updates the configurations of [GlFilter] pipelines.
 * */
internal suspend fun GLRenderer.viewport(
    surfaceWidth: Int,
    surfaceHeight: Int
) {
    /** Set surface dimensions. */
    surfaceDims = Dimensions(surfaceWidth, surfaceHeight)

    /** Set current viewport dimensions. */
    GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight)

    /** Pass the new surface size to the filter and the lifecycles. */
    filter.updateSize(surfaceDims)
    // Both lifecycles are resized, even the one not currently drawn, so switching modes needs no
    // resize.
    previewLifecycle?.resize(surfaceDims)
    surfaceLifecycle?.resize(surfaceDims)
}
