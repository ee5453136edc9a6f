/*
 * When executed, stores the given mask image and draw/erase listener on the renderer; later
 * commands that read the renderer's mask resource or listener see these values.
 */
package ai.prinolix.photoeditor.remove.glengine.commands

import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.resource.ImageResource
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer
import ai.prinolix.photoeditor.remove.ui.RemoverViewModel

/**
 * A mask resource and its drawing events listener setter.
 */
internal class SetMaskCommand(
	private val engine: RemoverRenderer,
	private val maskResource: ImageResource,
	private val drawEraseListener: RemoverViewModel
) : GlCommand(engine) {

	override suspend fun execute() {
		engine.maskResource = maskResource
		engine.drawEraseListener = drawEraseListener
	}
}
