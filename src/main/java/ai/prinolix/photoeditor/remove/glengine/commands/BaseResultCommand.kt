package ai.prinolix.photoeditor.remove.glengine.commands

import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.graph.node.TextureNode
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer
import ai.prinolix.photoeditor.remove.ui.MaskRenderTaskLambda

import com.tapjoy.internal.p3

/**
 * Base result command to return the base texture id and its dimensions.
 *
 * @property capability The [RemoverRenderer] capability in which command is executed.
 * @property baseReceiver A callback lambda expression for passing result to caller.
 */
class BaseResultCommand(
	capability: RemoverRenderer,
	private val baseReceiver: MaskRenderTaskLambda,
) : GlCommand(capability) {

	/**
	 * Passes the base resource texture id and dimensions to the receiver.
	 */
	override suspend fun execute() {
		// Throws if the graph was not built or the base node id was never set; run only after
		// GraphSetupCommand.
		val baseResourceNode =
			(capability.graph?.getNode(capability.scope!!) as TextureNode?)!!
		// The receiver gets the GL texture id of the base node together with dimensions derived
		// from its resource.
		baseReceiver.invoke(baseResourceNode.textureId, p3.h(baseResourceNode.resource))
	}
}
