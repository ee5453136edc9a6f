package com.mirator.photoeditorone.editor.ui.fragments

import android.view.View

/**
 * Touches views, so it must be called on the main thread.
 */
suspend fun AdjustFragment.showLayout() {
    binding.scaleRotationMatrix.visibility = View.VISIBLE
    binding.rotation.visibility = View.GONE
}
