/*
 * Runnable that updates the fragment's GL controller by positionId: 0 loads the BackgroundModel's
 * source bitmap, 1 the fragment's background bitmap, and any other value releases effects and
 * re-adds the canvas view's target.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.background.models.BackgroundModel

class DelayedViewUpdater(private val fragment: FitFinalFragment,private val positionId: Int) : Runnable {

    override fun run() {
        when(positionId){
            0->fragment.glController!!.setBitmap((com.google.firebase.perf.logging.b.u()!!.model as BackgroundModel).sourceBitmap)
            1->fragment.glController!!.setBitmap(fragment.backgroundBitmap)
            else -> {
                fragment.glController!!.releaseEffects()
                fragment.canvasView?.let { fragment.glController!!.addEffect(it.target) }
            }

        }
    }

}
