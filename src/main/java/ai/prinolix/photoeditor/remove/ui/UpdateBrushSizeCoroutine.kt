package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.photoeditor.glengine.common.impl.SetBrushSizeTask

/**
 * Update current brush radius.
 */
internal suspend fun RemoverFragment.updateBrushSizeCoroutine(radius: Float) {
    // Request task for setting the brush size.
    val renderer = viewModel.glRenderer
    // The radius is truncated to an integer, so 12.9 becomes 12.
    SetBrushSizeTask(renderer, radius.toInt()).execute()

    // Update brush icon size.
    val size = viewModel.glRenderer.brush?.brushSize ?: 20f
    binding?.imageBackground
        ?.apply {
            // Reassigning layoutParams makes the view apply the new width and height; nothing
            // changes when params are null.
            layoutParams = layoutParams?.apply {
                width = size.toInt()
                height = size.toInt()
            }
        }
}
