package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.photoeditor.glengine.core.RenderMode
import ai.prinolix.photoeditor.glengine.common.impl.SetRenderModeTask

/**
 * Sets the renderer's RenderMode to Renderable or Placeholder.
 */
internal suspend fun RemoverFragment.setRenderModeCoroutine(renderable: Boolean) {
    // RenderMode Either be Renderable or Placeholder.
    val renderMode = if (renderable) RenderMode.RENDERABLE else RenderMode.PLACEHOLDER
    // Request task for changing the render mode.
    val renderer = viewModel.glRenderer
    // Only two modes are possible: true gives RENDERABLE, false gives PLACEHOLDER.
    SetRenderModeTask(renderer, renderMode).execute()
}
