/*
 * Turns the draw/erase selection into a brush-mode change by running one BrushModeCommand against
 * the view model's glRenderer and the given view.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.ui.drawerase.DrawEraseState
import ai.prinolix.photoeditor.glengine.brush.BrushMode
import ai.prinolix.photoeditor.glengine.view.GLView
import ai.prinolix.photoeditor.remove.glengine.commands.BrushModeCommand

class DrawEraseJob(
    private val fragment: RemoverFragment,
    private val drawEraseMode: DrawEraseState,
    private val glView: GLView
) {
    suspend fun run() {
        val capability = fragment.viewModel.glRenderer
        // Draw wins when both flags are set, and with neither set no command runs.
        when {
            drawEraseMode.drawSelected -> BrushModeCommand(capability, glView, BrushMode.DRAW).execute()
            drawEraseMode.eraseSelected -> BrushModeCommand(capability, glView, BrushMode.ERASE).execute()
        }
    }
}
