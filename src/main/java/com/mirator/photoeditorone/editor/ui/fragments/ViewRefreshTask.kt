/*
 * Updates an EditorFiltersFragment's renderer by kind: 0 installs the filter effect's
 * TwoStageFilter, 1 installs the overlay effect's PhotoRenderer, each right after releaseEffects,
 * and any other kind queues a draw-time task and requests a render.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import com.unity3d.mediation.b0
import com.mirator.photoeditorone.editor.ui.view.PhotoRenderer
import com.mirator.photoeditorone.editor.ui.view.TwoStageFilter

class ViewRefreshTask(
    private val owner: EditorFiltersFragment,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 throw if the renderer or effect is null, while the last branch
                // does nothing when either is missing.
                owner.renderer!!.apply {
                    releaseEffects()
                    addEffect(owner.filterEffect!!.target as TwoStageFilter)
                }
            }
            1 -> {
                owner.renderer!!.apply {
                    releaseEffects()
                    addEffect(owner.overlayEffect!!.target as PhotoRenderer)
                }
            }
            else -> {
                (owner.overlayEffect?.target as PhotoRenderer?)?.let { target ->
                    owner.renderer?.let { renderer ->
                        renderer.runOnDraw(b0(5, renderer, target))
                        renderer.requestRender()
                    }
                }
            }
        }
    }
}
