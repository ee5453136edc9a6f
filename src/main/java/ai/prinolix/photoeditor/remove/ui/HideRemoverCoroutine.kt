package ai.prinolix.photoeditor.remove.ui

import android.view.View

/**
 * Disables the graph overlay and hides the background view.
 */
internal suspend fun RemoverFragment.hideRemoverCoroutine() {
    // Update the graph, then redraw the surface.
    viewModel.glRenderer.apply {
        // Toggled before requestRender so the next frame omits the graph.
        graph?.setEnabled(false)
        binding?.glView?.requestRender()
    }
    binding?.imageBackground?.visibility = View.GONE
}
