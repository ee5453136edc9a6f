package ai.prinolix.photoeditor.remove.ui

import android.view.View

/**
 * Enables the graph overlay and shows the background view.
 */
internal suspend fun RemoverFragment.showRemoverCoroutine() {
    // Update the graph, then redraw the surface.
    viewModel.glRenderer.apply {
        // The graph must be toggled before requestRender so the redraw picks up the new
        // visibility.
        graph?.setEnabled(true)
        binding?.glView?.requestRender()
    }
    binding?.imageBackground?.visibility = View.VISIBLE
}
