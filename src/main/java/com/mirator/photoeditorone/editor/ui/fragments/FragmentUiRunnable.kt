/*
 * Runs one of two renderer jobs for the adjust fragment. Type 0 loads the current background's
 * source bitmap, and any other type replaces the renderer's effects with the one for the current
 * mode.
 */
package com.mirator.photoeditorone.editor.ui.fragments

class FragmentUiRunnable(private val fragment: AdjustFragment, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Throws if renderer is null, if the held value is null, or if the cast to
                // BackgroundModel fails.
                fragment.renderer!!.setBitmap((com.google.firebase.perf.logging.b.u()!!.value as ai.prinolix.background.models.BackgroundModel).sourceBitmap)
            }
            else -> {
                fragment.renderer!!.releaseEffects()
                if (fragment.isAdjustment)
                    fragment.renderer!!.addEffect(fragment.colorLutFilter!!)
                else
                    fragment.renderer!!.addEffect(fragment.textureRenderer!!)
            }
        }
    }
}
