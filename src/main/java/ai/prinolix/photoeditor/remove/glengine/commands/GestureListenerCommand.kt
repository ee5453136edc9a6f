package ai.prinolix.photoeditor.remove.glengine.commands

import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.view.GLView
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer

/**
 * Registers the gesture listener on the GLView.
 *
 * @property capability The [RemoverRenderer] capability in which command is executed.
 * @property glView GLView instance in which gesture listener is assigned.
 */
internal class GestureListenerCommand(
	capability: RemoverRenderer,
	private val glView: GLView
) : GlCommand(capability) {


	/**
	 * Gesture type to register
	 * [SurfaceType.SURFACE] for surface gestures
	 * [SurfaceType.WARP] for no gesture listener
	 */
	private val type = SurfaceType.SURFACE

	/**
	 * Register desired gesture type as gesture listener.
	 */
	override suspend fun execute() {

		// Without gesture state no listener is registered and surface gestures stay off.
		capability.gestureListener ?: return

		// type is fixed to SURFACE, so the WARP branch never runs here.
		when (type) {
			SurfaceType.SURFACE -> capability.gestureListener
			SurfaceType.WARP -> null
		}.also { glView.gestureListener = it }

		// Enable gestures on glView only when type is [SurfaceType.SURFACE]
		if (type == SurfaceType.SURFACE) glView.setSurfaceGesture(true)
	}
}
