package ai.prinolix.photoeditor.remove.glengine.commands

import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.graph.node.TextureNode
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer
import ai.prinolix.background.ui.segmentation.SegmentationMaskReceiver

import com.tapjoy.internal.p3

/**
 * Mask result command to return the mask texture id and its dimensions.
 *
 * @property capability The [RemoverRenderer] capability in which command is executed.
 * @property maskReceiver A callback to receive mask resource as result for future usage.
 */
internal class MaskResultCommand(
	override val capability: RemoverRenderer,
	private val maskReceiver: SegmentationMaskReceiver
) : GlCommand(capability) {
	/**
	 * Requires GraphSetupCommand to have run; a missing graph or mask node id throws instead of
	 * returning.
	 */
	override suspend fun execute() {

		val maskResourceNode =
			(capability.graph?.getNode(capability.maskResourceNodeId!!) as TextureNode?)!!

		// The texture id refers to GL state, so the receiver should use it only while that context
		// is alive.
		maskReceiver.invoke(maskResourceNode.textureId, p3.h(maskResourceNode.resource))
	}
}
