/*
 * Acts as the Glide listener for the crop bitmap. On success it stores the bitmap in the view
 * model and then runs CropDelayedAction 1 on the UI thread to switch the views and load the crop
 * image. On failure it shows a retry toast.
 */
package com.mirator.photoeditorone.editor.ui.mucrop

import android.graphics.Bitmap
import android.widget.Toast
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CropImageRequestListener(
    val cropFragment: CropFragment
): RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        cropFragment.run {
            viewModel.setBitmap(resource)
            // The view model already holds the bitmap when the view switch is queued.
            requireActivity().runOnUiThread(CropDelayedAction(this, 1))
        }
        // Returning false lets Glide still deliver the bitmap to the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        Toast.makeText(cropFragment.requireContext(), "please retry again.", Toast.LENGTH_SHORT).show()
        // Returning false lets Glide still pass the failure on to the target.
        return false
    }
}
