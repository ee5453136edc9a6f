package com.mirator.photoeditorone.editor.ui.mucrop

import ai.prinolix.ads.AdManager
import android.view.View
import com.mirator.photoeditorone.editor.ui.mucrop.view.GestureCropImageView

/*
 * The CropFragment members that the crop tool's click handlers and the crop apply read.
 */

/** The crop image view, as the crop apply names it. */
val CropFragment.gestureCropImageView: GestureCropImageView?
    get() = cropImageView

/** The ad manager, as the tick names it. */
val CropFragment.googleManager: AdManager
    get() = ads

/** The source name of the tick's analytics event. */
val CropFragment.tickParam: String
    get() = TAG

/** The view shown once the image is ready (the crop view) and the one hidden then (the progress). */
val CropFragment.primaryView: View?
    get() = cropView

/**
 * The progress view, hidden once the image is ready.
 */
val CropFragment.secondaryView: View?
    get() = applyProgressView

/** A tap on a bottom tab (feature1 to feature3) selects that tab. */
fun CropFragment.selectRatioItem(featureId: Int) = selectFeature(featureId)

/** Shows or hides the rotation angle label. */
fun CropFragment.setRotationVisible(visible: Boolean) {
    // INVISIBLE keeps the label's space, so the layout does not shift when it shows again.
    rotateTextView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Turns the image by [deltaAngle] degrees around its centre. */
fun GestureCropImageView.rotate(deltaAngle: Float) = postRotate(deltaAngle)

/** Fits the image of the given size back to its smallest scale inside the crop bounds. */
fun GestureCropImageView.fitSize(width: Int, height: Int) {
    // An image with no size yet is left alone.
    if (width <= 0 || height <= 0) return
    // The image zooms out to its smallest scale first. Then it is moved and scaled to cover the
    // crop bounds.
    zoomOutImage(minScale)
    setImageToWrapCropBounds()
}
