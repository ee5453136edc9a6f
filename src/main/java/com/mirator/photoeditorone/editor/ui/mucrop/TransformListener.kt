package com.mirator.photoeditorone.editor.ui.mucrop

import android.view.View
import com.yalantis.ucrop.view.TransformImageView
import java.util.Locale

/**
 * Hears the crop image view: once the image is laid out the crop view fades in and the touch
 * blocker lets touches through; a failed load is reported as an error result; rotation and scale
 * show in the wheels' labels.
 */
class TransformListener(val fragment: CropFragment) : TransformImageView.TransformImageListener {

    override fun onLoadComplete() {
        // Fades in over 300 ms from the view's current alpha.
        fragment.cropView?.animate()?.alpha(1f)?.setDuration(300)?.start()
        fragment.touchBlocker?.isClickable = false
    }

    override fun onLoadFailure(e: Exception) {
        fragment.toErrorResult(e)
    }

    override fun onRotate(currentAngle: Float) {
        // One decimal in the user's locale: 12.5 may show as "12,5°".
        fragment.rotateTextView?.text = String.format(Locale.getDefault(), "%.1f°", currentAngle)
    }

    override fun onScale(currentScale: Float) {
        // toInt truncates: a scale of 1.25 shows "125%", and 0.999 shows "99%".
        fragment.scaleTextView?.text = String.format(Locale.getDefault(), "%d%%", (currentScale * 100).toInt())
    }
}
