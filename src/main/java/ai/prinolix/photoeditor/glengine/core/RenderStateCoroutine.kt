/*
 * Wraps a render mode change in a suspend task that runs later.
 */
package ai.prinolix.photoeditor.glengine.core

fun GLRenderer.setRenderState(mode: RenderMode): suspend () -> Unit = {
    renderState = mode
}
