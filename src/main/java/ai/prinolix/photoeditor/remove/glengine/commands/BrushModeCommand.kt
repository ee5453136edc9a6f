package ai.prinolix.photoeditor.remove.glengine.commands

import ai.prinolix.photoeditor.glengine.brush.BrushConfigs
import ai.prinolix.photoeditor.glengine.brush.BrushDrawer
import ai.prinolix.photoeditor.glengine.brush.BrushMode
import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.gestures.GestureCallback
import ai.prinolix.photoeditor.glengine.graph.node.TextureNode
import ai.prinolix.photoeditor.glengine.models.Dimensions
import ai.prinolix.photoeditor.glengine.resource.ImageResource
import ai.prinolix.photoeditor.glengine.resource.bitmap
import ai.prinolix.photoeditor.glengine.view.GLView
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer

import android.graphics.Color
import android.graphics.PorterDuff

/**
 * A brush mode command for modifying brush drawer characteristics.
 *
 * @property capability The [RemoverRenderer] capability in which command is executed.
 * @property glView To which brush is making changes.
 * @property brushMode Brush mode to apply: [BrushMode.DRAW], [BrushMode.ERASE] or [BrushMode.NONE].
 */
internal class BrushModeCommand(
	override val capability: RemoverRenderer,
	private val glView: GLView,
	private val brushMode: BrushMode
) : GlCommand(capability) {


	/**
	 * If brush drawer does not exists then it will create a new and register in [GLView] as brush listener.
	 * Then applies [brushMode] to the registered brush drawer.
	 */
	override suspend fun execute() {

		// Check if brush listener is already registered.
		if (capability.brush == null) {

			// Without a mask node or gesture state no drawer can be built, so the command does
			// nothing and the brush mode is not applied.
			val maskResourceNodeId = capability.maskResourceNodeId ?: return
			val gestureState = capability.gestureListener ?: return

			// Create new brush drawer.
			capability.brush = createBrushDrawer(maskResourceNodeId, gestureState)

			// Register brush drawer as brush listener.
			glView.brushListener = capability.brush
		}

		// Configure brush mode.
		val brushListener = glView.brushListener
		// If creation failed because the graph or mask node is missing, no listener exists and the
		// mode is silently skipped.
		if (brushListener != null) {
			when (brushMode) {
				// The listener is cast to BrushDrawer, so any other listener type set on the view
				// throws here.
				BrushMode.DRAW -> (brushListener as BrushDrawer).apply {
					mode = BrushMode.DRAW
					isEnabled = true
					gestureTransform.locked = true
				}
				BrushMode.ERASE -> (brushListener as BrushDrawer).apply {
					mode = BrushMode.ERASE
					isEnabled = true
					gestureTransform.locked = true
				}
				BrushMode.NONE -> (brushListener as BrushDrawer).apply {
					mode = BrushMode.NONE
					// In NONE mode drawing goes to the background and gestures ignore alpha, so
					// touches pan or zoom rather than paint.
					isEnabled = false
					gestureTransform.locked = false
				}
			}
		}
	}

	/**
	 * Creates a brush drawer on the mask resource node with all current
	 * required configuration readily available.
	 */
	private fun createBrushDrawer(
		maskResourceNodeId: UInt,
		gestureState: GestureCallback
	): BrushDrawer? = capability.graph?.let { graph ->

		(graph.getNode(maskResourceNodeId) as TextureNode?)?.let { maskResourceNode ->

			val maskDimensions =
				Dimensions(glView.measuredWidth, glView.measuredHeight)

			val brushCallback = capability.drawEraseListener

			// -0x1 is opaque white (0xFFFFFFFF); ADD raises mask values toward full coverage.
			val drawColor = BrushConfigs(PorterDuff.Mode.ADD, -0x1)
			// Transparent black with SRC overwrites mask pixels, clearing them when erasing.
			val eraseColor = BrushConfigs(PorterDuff.Mode.SRC, Color.parseColor("#00000000"))

			val maskResource = maskResourceNode.resource
			if (maskResource !is ImageResource) {
				// Only an image resource has a bitmap to draw into, so any other resource type
				// fails fast.
				throw IllegalStateException("Brush can only be attached to Image Resource")
			}

			BrushDrawer(
				maskBitmap = maskResource.bitmap,
				brushSurfaceDims = maskDimensions,
				gestureState = gestureState,
				listener = brushCallback,
				drawConfig = drawColor,
				eraseConfig = eraseColor,
				updateResource = maskResourceNode::updateMaskTexture
			)
		}
	}
}
