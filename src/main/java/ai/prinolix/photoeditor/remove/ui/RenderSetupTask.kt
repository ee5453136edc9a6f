/*
 * Prepares the render view for masking by wrapping the renderer's mvpMatrix uniform in a gesture
 * transform whose updates write the matrix back. It then registers that transform and the active
 * gesture listeners with the engine, and leaves the brush in draw mode.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.photoeditor.glengine.brush.BrushMode
import ai.prinolix.photoeditor.glengine.common.impl.GestureListenerBinder
import ai.prinolix.photoeditor.glengine.gestures.GestureTransform
import ai.prinolix.photoeditor.glengine.input.Matrix4UniformValue
import ai.prinolix.photoeditor.glengine.models.LimitsF
import ai.prinolix.photoeditor.glengine.view.GLView
import ai.prinolix.photoeditor.remove.glengine.commands.BrushModeCommand
import ai.prinolix.photoeditor.remove.glengine.commands.GestureListenerCommand

internal suspend fun RemoverFragment.renderSetupTask(glView: GLView) {

    val glEngine = viewModel.glRenderer
    val inputs = glView.renderer.inputManager

    // Set up gesture handling.
    val initialLimits = LimitsF()

    // Setup stops here unless an mvpMatrix input holds a 4x4 matrix value; a missing or
    // differently typed input raises an Error.
    val mvp = inputs.inputsByName["mvpMatrix"]?.value
        ?.let{ it as? Matrix4UniformValue }
        ?: throw Error("NON_ATTACHEABLE_GESTURE_HANDLE")

    val gestureTransform = GestureTransform(
        mvp.matrix,
        false,
        true,
        true,
        initialLimits
    ) { inputs.setInput("mvpMatrix", it) }

    GestureListenerBinder(glEngine, gestureTransform).execute()

    // Set up active gesture listeners.
    GestureListenerCommand(glEngine, glView).execute()

    // Start in draw mode.
    BrushModeCommand(glEngine, glView, BrushMode.DRAW).execute()
}
