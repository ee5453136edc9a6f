/*
 * Scales the background, runs a mutable copy through glController and, back on the main thread,
 * saves the result and dismisses the fragment.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FitFinalFragment.scaleBackground() {
    // Sizes are truncated: a 1000x800 bitmap with scaleX 0.5 and scaleY 1.5 becomes 500x1200.
    backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, (backgroundBitmap.width * scaleX).toInt(), (backgroundBitmap.height * scaleY).toInt(), true)
    // A null result returns early, so nothing is saved and the fragment stays open.
    val processedBitmap = glController!!.processBitmap(backgroundBitmap.copy(backgroundBitmap.config!!, true)) ?: return
    // The view model's live data takes the result on the main thread.
    withContext(Dispatchers.Main) {
        viewModel.saveBitmap(processedBitmap)
        showBinding()
        viewModel.dismissFragment(requireActivity())
    }
}
