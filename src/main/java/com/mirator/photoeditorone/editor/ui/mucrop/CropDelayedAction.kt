/*
 * Runs a deferred step on CropFragment, chosen by actionId. 0 refits the crop view to its image's
 * intrinsic size. Any other value shows the primary view, hides the secondary one and asks the
 * view model to load the crop image.
 */
package com.mirator.photoeditorone.editor.ui.mucrop

import android.graphics.drawable.Drawable
import android.view.View

class CropDelayedAction(
    val cropFragment: CropFragment, val actionId: Int
): Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                cropFragment.run {
                    val imageView = cropImageView!!
                    // If no drawable is set yet, the refit is skipped.
                    val imageDrawable: Drawable? = imageView.drawable
                    imageDrawable?.let { drawable: Drawable ->
                        imageView.fitSize(drawable.intrinsicWidth,
                            drawable.intrinsicHeight)
                    }
                }
            }
            else -> {
                // Show the primary view, hide the secondary one and load the crop image
                cropFragment.run {
                    primaryView!!.visibility = View.VISIBLE
                    secondaryView!!.visibility = View.GONE

                    viewModel.loadCropImage(requireActivity())
                }
            }
        }
    }
}
