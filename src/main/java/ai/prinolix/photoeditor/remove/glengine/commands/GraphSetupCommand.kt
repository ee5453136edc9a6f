package ai.prinolix.photoeditor.remove.glengine.commands

import ai.prinolix.background.R
import ai.prinolix.framework.utils.BooleanEvent
import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.data.GLFilterData
import ai.prinolix.photoeditor.glengine.filter.GlFilter
import ai.prinolix.photoeditor.glengine.graph.GraphNodeRunner
import ai.prinolix.photoeditor.glengine.graph.node.FilterNode
import ai.prinolix.photoeditor.glengine.input.ShaderProgram
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer
import ai.prinolix.photoeditor.remove.ui.AttachRenderable

import kotlinx.coroutines.e0

/**
 * Render graph setup command for initializing the rendering engine.
 *
 * @property capability The [RemoverRenderer] capability in which command is executed.
 */
internal class GraphSetupCommand(
	override val capability: RemoverRenderer
) : GlCommand(capability) {

	/**
	 * Sets up the render graph and notifies when it is ready.
	 */
	override suspend fun execute() {

		// Make sure mask and resource are not null.
		capability.resource ?: return
		// Both resources must be set, normally by SetMaskCommand and base setup, before the graph
		// can be built.
		capability.maskResource ?: return

		// Create a GraphNodeRunner instance for simplified node controlling.
		val runner = GraphNodeRunner()

		// Create a texture node for base resource & returns its id.
		val baseResourceNodeId: Int =
			runner.addTextureNode(capability.resource!!, "rsc_base_resource_node")

		// Node ids are stored so later commands can look up the base and mask texture nodes.
		capability.scope = baseResourceNodeId.toUInt()

		// Create a texture node for mask resource & returns its id.
		val maskResourceNodeId: Int =
			runner.addTextureNode(capability.maskResource!!, "rsc_mask_resource_node")

		capability.maskResourceNodeId = maskResourceNodeId.toUInt()

		// Load the blend fragment shader from its raw file.
		val compareShader = e0.q(capability.context, R.raw.object_remover_blend_frag)

		// Vertex shader passing position and texture coordinates through.
		val basicVertexShader = "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            "

		// The blend shader takes the base texture as input 0 and the mask as input 1, matching the
		// connect calls below.
		val blendShader = ShaderProgram(
			data = GLFilterData(
				vertexShader = basicVertexShader,
				fragmentShader = compareShader,
				inputs = emptyList()
			)
		)

		// false is passed as the second GlFilter argument as shown; its meaning is defined by
		// GlFilter.
		val blendFilter = FilterNode(
			filter = GlFilter(blendShader, false),
			tag = "cmp_normal_blend"
		)

		// Register the blend node under the next node id.
		runner.nodes[(++runner.lastNodeId).toUInt()] = blendFilter
		// The id is read after the increment, so it equals the key the blend node was stored
		// under.
		val blendNodeId = runner.lastNodeId

		// Input order matters: base on slot 0, mask on slot 1.
		runner.connect(capability.scope!!.toInt(), blendNodeId, 0)
		runner.connect(capability.maskResourceNodeId!!.toInt(), blendNodeId, 1)

		// Make the render graph by passing main output
		capability.graph = runner.build(capability.model!!)

		// Inform that the render graph is ready
		capability.renderListener.isReady = true
		capability.renderListener.graphEvent.postValue(
			BooleanEvent(AttachRenderable(capability.graph!!, capability.model!!))
		)
	}
}
