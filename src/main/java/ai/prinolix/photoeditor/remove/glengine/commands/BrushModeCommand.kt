package ai.prinolix.photoeditor.remove.glengine.commands

import ai.prinolix.photoeditor.glengine.brush.BrushConfig
import ai.prinolix.photoeditor.glengine.brush.BrushDrawer
import ai.prinolix.photoeditor.glengine.brush.BrushMode
import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.gestures.GestureState
import ai.prinolix.photoeditor.glengine.gestures.GestureTransform
import ai.prinolix.photoeditor.glengine.graph.node.TextureNode
import ai.prinolix.photoeditor.glengine.models.Dimensions
import ai.prinolix.photoeditor.glengine.resource.ImageResource
import ai.prinolix.photoeditor.glengine.resource.Resource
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
	private val capability: RemoverRenderer,
	private val glView: GLView,
	private val brushMode: BrushMode
) : GlCommand(capability) {


	/**
	 * If brush drawer does not exists then it will create a new and register in [GLView] as brush listener.
	 * Then applies [brushMode] to the registered brush drawer.
	 */
	override suspend fun execute() {

		// Check if brush listener is already registered.
		if (capability.brushDrawer == null) {

			// Without a mask node or gesture state no drawer can be built, so the command does
			// nothing and the brush mode is not applied.
			val maskResourceNodeId = capability.maskResourceNodeId ?: return
			val gestureState = capability.gestureState ?: return

			// Create new brush drawer.
			capability.brushDrawer = createBrushDrawer(maskResourceNodeId, gestureState)

			// Start with a zero size ratio.
			capability.brushDrawer?.apply {
				// A zero size ratio keeps the brush from painting until a size is set.
				sizeRatio = 0f
			}
			// Register brush drawer as brush listener.
			glView.setBrushListener(capability.brushDrawer)
		}

		// Configure brush mode.
		val brushListener = glView.getBrushListener()
		// If creation failed because the graph or mask node is missing, no listener exists and the
		// mode is silently skipped.
		if (brushListener != null) {
			when (brushMode) {
				// The listener is cast to BrushDrawer, so any other listener type set on the view
				// throws here.
				BrushMode.DRAW -> (brushListener as BrushDrawer).apply {
					drawMode = BrushMode.DRAW
					drawOnBackground = false
					(gestureState as GestureTransform).alphaSensitive = true
				}
				BrushMode.ERASE -> (brushListener as BrushDrawer).apply {
					drawMode = BrushMode.ERASE
					drawOnBackground = false
					(gestureState as GestureTransform).alphaSensitive = true
				}
				BrushMode.NONE -> (brushListener as BrushDrawer).apply {
					drawMode = BrushMode.NONE
					// In NONE mode drawing goes to the background and gestures ignore alpha, so
					// touches pan or zoom rather than paint.
					drawOnBackground = true
					(gestureState as GestureTransform).alphaSensitive = false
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
		gestureState: GestureState
	): BrushDrawer? = capability.graph?.let { graph ->

		(graph.getNode(maskResourceNodeId.toInt()) as TextureNode?)?.let { maskResourceNode ->

			val maskDimensions =
				Dimensions(glView.measuredWidth, glView.measuredHeight)

			val brushCallback = capability.drawEraseListener

			// -0x1 is opaque white (0xFFFFFFFF); ADD raises mask values toward full coverage.
			val drawColor = BrushConfig(-0x1, PorterDuff.Mode.ADD)
			// Transparent black with SRC overwrites mask pixels, clearing them when erasing.
			val eraseColor = BrushConfig(Color.parseColor("#00000000"), PorterDuff.Mode.SRC)

			val maskResource = maskResourceNode.resource
			if (maskResource !is ImageResource) {
				// Only an image resource has a bitmap to draw into, so any other resource type
				// fails fast.
				throw IllegalStateException("Brush can only be attached to Image Resource")
			}

			BrushDrawer(
				maskBitmap = Resource.bitmapOf(maskResource),
				dimensions = maskDimensions,
				gestureState = gestureState,
				callback = brushCallback,
				drawColor = drawColor,
				eraseColor = eraseColor,
				onCancelUpdate = maskResourceNode::updateMaskTexture
			)
		}
	}
}
