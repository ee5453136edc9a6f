package ai.prinolix.photoeditor.glengine.common.impl

import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer

class SetBrushSizeTask(
    capability: RemoverRenderer,
    private val brushSize: Int
) : GlCommand(capability) {
    override suspend fun execute() {
        // Dropped while no brush is set; otherwise a size of 30 becomes 80f.
        if (capability.brush == null) return
        // The requested size is added on top of a base size of 50.
        capability.brush!!.brushSize = 50f + brushSize
    }

}
