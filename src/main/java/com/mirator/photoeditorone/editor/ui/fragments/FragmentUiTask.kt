/*
 * Runs one of three UI actions on a stored target, chosen by an integer kind: 0 hands the renderer
 * a source bitmap, 1 plays the share screen's save animation, and any other value sizes the text
 * fragment's sticker view. The target is cast to the type its kind expects, so a mismatched pair
 * throws ClassCastException in run.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.background.models.BackgroundModel
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.perf.logging.b
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.ShareFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AddTextFragment
import com.mirator.photoeditorone.editor.ui.view.EffectRenderer

class FragmentUiTask(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> setupPreviewView(target as EffectRenderer)
            1 -> startSaveAnimation(target as ShareFragment)
            else -> placeStickerInView(target as AddTextFragment)
        }
    }

    private fun setupPreviewView(renderer: EffectRenderer) {
        renderer.setBitmap((b.u()!!.value as BackgroundModel).sourceBitmap)
    }

    private fun startSaveAnimation(fragment: ShareFragment) {
        fragment.binding?.saveAnimation?.playAnimation()
    }

    // Sizes the sticker view to the bitmap's aspect ratio inside the image container.
    private fun placeStickerInView(fragment: AddTextFragment) {
        try {
            var height = fragment.binding!!.imageContainer.height
            var width = fragment.binding!!.imageContainer.width
            val bitmapHeight = fragment.viewModel.currentBitmap()!!.height
            val bitmapWidth = fragment.viewModel.currentBitmap()!!.width
            // Cross-multiplying compares aspect ratios without fractions: with a 1080x1200
            // container and a 2000x1000 bitmap, 1200*2000 exceeds 1080*1000, so height becomes
            // 1080000/2000 = 540 and the view is 1080x540.
            val scaledHeight = height * bitmapWidth
            val scaledWidth = width * bitmapHeight
            if (scaledHeight <= scaledWidth) {
                width = scaledHeight / bitmapHeight
            } else {
                height = scaledWidth / bitmapWidth
            }
            val params = ConstraintLayout.LayoutParams(width, height)
            params.bottomToTop = fragment.binding!!.editorLayout.id
            // 0 is ConstraintLayout's parent id, so start, end and top pin to the parent while the
            // bottom sits above the editor layout.
            params.endToEnd = 0
            params.startToStart = 0
            params.topToTop = 0
            fragment.binding!!.stickerView.layoutParams = params
        } catch (e: Exception) {
            // A null binding or bitmap, or a zero bitmap size, ends here and leaves the layout
            // untouched.
            Log.d("TAG", "setStickerViewParams : " + e.stackTrace)
        }
    }
}
