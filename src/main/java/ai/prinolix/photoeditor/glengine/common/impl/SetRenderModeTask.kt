/*
 * Wraps the requested RenderMode in a BooleanEvent and posts it to the fragment's maskSource,
 * without touching any engine field.
 */
package ai.prinolix.photoeditor.glengine.common.impl

import ai.prinolix.framework.utils.BooleanEvent
import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.core.RenderMode
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer

class SetRenderModeTask(
    capability: RemoverRenderer,
    private val renderMode: RenderMode
) : GlCommand(capability) {
    override suspend fun execute() {
        capability.renderListener.maskSource.postValue(
            BooleanEvent(renderMode)
        )
    }
}
