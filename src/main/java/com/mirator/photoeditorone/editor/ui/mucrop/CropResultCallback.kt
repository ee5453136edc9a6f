package com.mirator.photoeditorone.editor.ui.mucrop

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.yalantis.ucrop.callback.BitmapCropCallback

/**
 * The end of the crop: the cropped file becomes the editor's image (an applied edit, so it joins
 * the undo history) and the tool closes. A failed crop says so and lets the user try again.
 */
class CropResultCallback(val fragment: CropFragment) : BitmapCropCallback {

    override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
        // A detached fragment drops the result.
        val activity = fragment.activity ?: return
        // openInputStream or decodeStream may give null for a missing or unreadable file; both
        // take the failure path.
        val bitmap = activity.contentResolver.openInputStream(resultUri)?.use { BitmapFactory.decodeStream(it) }
        if (bitmap == null) {
            onCropFailure(IllegalStateException("Cropped image could not be read"))
            return
        }
        fragment.viewModel.updateBitmap(bitmap)
        fragment.viewModel.dismissFragment(activity)
    }

    override fun onCropFailure(t: Throwable) {
        // Undoes the apply state: touches pass again, the progress hides and the tick returns for
        // another try.
        fragment.touchBlocker?.isClickable = false
        fragment.applyProgressView?.visibility = View.GONE
        fragment.applyView?.visibility = View.VISIBLE
        fragment.context?.let { Toast.makeText(it, "please retry again.", Toast.LENGTH_SHORT).show() }
    }
}
