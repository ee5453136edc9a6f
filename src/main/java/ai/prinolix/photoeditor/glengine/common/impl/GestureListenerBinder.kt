/*
 * Stores the given GestureTransform as the engine's gestureListener, replacing any earlier one;
 * runLocked then asks for a render as with every command.
 */
package ai.prinolix.photoeditor.glengine.common.impl

import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.gestures.GestureTransform
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer

class GestureListenerBinder(
    capability: RemoverRenderer,
    private val surfaceGestureListener: GestureTransform
) : GlCommand(capability) {
    override suspend fun execute() {
        capability.gestureListener = surfaceGestureListener
    }
}
